/*
 * Keeps one Redis client per center name in static maps and builds, rebuilds and closes it.
 * buildPool creates a JedisCluster from a server list and records the client in clusterMap and the
 * list in serverMap. rebuildPool later recreates the client from that recorded list. closePool
 * removes both entries and cancels the center's checker. startServerCheck schedules a
 * RedisServerChecker on one shared daemon Timer, and that checker calls rebuildPool when servers
 * fail or recover. Callers get a client by center through getNewConnection or getShardedConnection
 * and hand it back through releaseConnection.
 */
package com.jalnovia.common.aicache.clear.tf.util;

import com.jalnovia.appframe.ext.exeframe.cache.ivalues.ICFG_CACHE_SERVERValue;
import com.jalnovia.appframe.ext.exeframe.cache.util.LocaleFactory;
import com.jalnovia.appframe.ext.exeframe.cache.util.RC2Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisCommands;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;
import redis.clients.util.Hashing;
import redis.clients.util.Sharded;

//连接池管理类
public class PoolManager {
	private transient static Log log = LogFactory.getLog(PoolManager.class);
	/**
	 * Timeout in milliseconds passed to every JedisCluster and JedisShardInfo built here.
	 */
	private static int soTimeout = 10000;

	/**
	 * Created lazily by startServerCheck as a daemon timer, so it does not keep the JVM alive; the
	 * checkers of all centers run on its single thread.
	 */
	private static Timer redisServerCheckerTimer = null;

	/**
	 * Center name to its scheduled RedisServerChecker; startServerCheck cancels any previous
	 * checker before adding a new one, so each center has at most one.
	 */
	protected static HashMap checkers = new HashMap();

	/**
	 * Center name to its client object; buildPool and rebuildPool put JedisCluster instances here,
	 * while getShardedConnection also accepts a ShardedJedisPool.
	 */
	protected static ConcurrentHashMap<String, Object> clusterMap = new ConcurrentHashMap<String, Object>();

	/**
	 * Server list each center was last built from, read back by rebuildPool.
	 */
	protected static ConcurrentHashMap<String, List<ICFG_CACHE_SERVERValue>> serverMap = new ConcurrentHashMap<String, List<ICFG_CACHE_SERVERValue>>();

	/**
	 * Seeds the cluster client with the host and port of every server. A password containing the
	 * {RC2} marker is first decrypted with RC2Util.
	 */
	public static JedisCluster createJedisCluster(JedisPoolConfig config, ICFG_CACHE_SERVERValue[] servers) {
		Set<HostAndPort> jedisClusterNodes = new HashSet<HostAndPort>();

		String requiredPass = null;
		for (int i = 0; i < servers.length; i++) {
			jedisClusterNodes.add(new HostAndPort(servers[i].getServerIp(), (int) servers[i].getServerPort()));
			// Each pass overwrites the password, so the one from the last server in the array is
			// used for the whole cluster; an empty array leaves it null and takes the no-password
			// branch.
			requiredPass = servers[i].getRequirepass();
		}

		if (StringUtils.isBlank(requiredPass)) {
			return new JedisCluster(jedisClusterNodes, soTimeout, config);
		} else {
			if (requiredPass.contains("{RC2}")) {
				requiredPass = RC2Util.decryption(requiredPass);
			}
			return new JedisCluster(jedisClusterNodes, soTimeout, soTimeout, 12, requiredPass, config);
		}
	}

	/**
	 * create a sharded jedis pool
	 */
	public static ShardedJedisPool createShardedJedisPool(JedisPoolConfig config, ICFG_CACHE_SERVERValue[] servers)
			throws Exception {
		// Builds one shard per server, each with its own password, and spreads keys across them
		// with MurmurHash and Jedis's default key-tag pattern.
		List<JedisShardInfo> shardInfos = new ArrayList<JedisShardInfo>();
		for (int i = 0; i < servers.length; i++) {
			Boolean connectionTest = true;
			if (connectionTest) {
				JedisShardInfo shardInfo = new JedisShardInfo(servers[i].getServerIp(), (int) servers[i].getServerPort(),
						soTimeout);
				String requiredPass = servers[i].getRequirepass();
				if ((null != requiredPass) && (!"".equals(requiredPass.trim()))) {
					if (requiredPass.contains("{RC2}")) {
						requiredPass = RC2Util.decryption(requiredPass);
					}
					shardInfo.setPassword(requiredPass);
				}
				shardInfos.add(shardInfo);
			}
		}
		return new ShardedJedisPool(config, shardInfos, Hashing.MURMUR_HASH, Sharded.DEFAULT_KEY_TAG_PATTERN);
	}

	public static JedisCommands getNewConnection(String center) throws Exception {
		Object pool = getPoolObject(center);

		// Returns the shared stored client itself rather than a borrowed connection; an unknown
		// center yields null.
		return (JedisCluster) pool;
	}

	private static Object getPoolObject(String center) {
		return clusterMap.get(center);
	}

	public static void releaseConnection(JedisCommands jedis, String center) throws Exception {
		try {
			// Only a ShardedJedis is closed here; a JedisCluster is shared across calls and is
			// left open. Any exception is logged and not rethrown.
			if (jedis instanceof ShardedJedis) {
				ShardedJedisPool pool = null;
				pool = (ShardedJedisPool) clusterMap.get(center);
				if ((pool != null))
					((ShardedJedis) jedis).close();
			}
			log.info("释放redis连接成功");
		} catch (Exception e) {
			log.error("释放redis连接异常" + e);
		}
	}

	public static JedisCommands getShardedConnection(String center) throws Exception {
		Object pool = getPoolObject(center);
		// A center built by buildPool holds a cluster client, which serves as it is.
		if (pool instanceof JedisCluster) {
			return (JedisCluster) pool;
		}

		return getCmdFromShardedJedisPool(center, (ShardedJedisPool) pool);
	}

	private static JedisCommands getCmdFromShardedJedisPool(String center, ShardedJedisPool pool) throws Exception {
		ShardedJedis cmd = null;
		try {
			// If borrowing fails, the center's checker runs a full check on this thread, which may
			// rebuild the entry. The pool is then looked up again for a second attempt, and an
			// exception from that attempt reaches the caller.
			cmd = pool.getResource();
		} catch (Exception e) {
			((RedisServerChecker) checkers.get(center)).checkImmediately();
			pool = (ShardedJedisPool) getPoolObject(center);
			cmd = pool.getResource();
		}
		return cmd;
	}

	/**
	 * rebuild the pool
	 */
	public static void rebuildPool(String center) {
		try {
			// Recreates the client from the server list recorded by buildPool and closes the one it
			// replaces. If no list is recorded, the resulting exception is caught and logged, and
			// the old entry is left in place.
			JedisCluster old = (JedisCluster) clusterMap.put(center,
					createJedisCluster(new JedisPoolConfig(), serverMap.get(center)
							.toArray(new ICFG_CACHE_SERVERValue[0])));
			if (old != null) {
				old.close();
			}
		} catch (Exception e) {
			log.error(LocaleFactory.getResource("cache.pool.redis.RebuildError", new Object[] { center }), e);
		}
	}

	/**
	 * register a periodic checker for the center that moves servers between
	 * the valid and the error list and rebuilds the pool on changes
	 */
	public static void startServerCheck(String center, List<ICFG_CACHE_SERVERValue> servers) {
		long start = RedisServerChecker.DEFAULT_CHECK_START.longValue();
		long interval = RedisServerChecker.DEFAULT_CHECK_INTERVAL.longValue();

		// A cancelled TimerTask cannot be scheduled again, so the old checker is cancelled and a
		// new instance is created.
		RedisServerChecker checker = (RedisServerChecker) checkers.remove(center);
		if (checker != null) {
			checker.cancel();
		}
		checker = new RedisServerChecker(center, servers);
		if (redisServerCheckerTimer == null) {
			redisServerCheckerTimer = new Timer(true);
		}
		// The first check runs after DEFAULT_CHECK_START ms (6000), and later checks follow every
		// DEFAULT_CHECK_INTERVAL ms (3000).
		redisServerCheckerTimer.schedule(checker, start, interval);
		checkers.put(center, checker);
	}

	public static void closePool(String center) {
		// Both map entries are removed before closing, so other threads stop finding the center
		// even if close fails; an IOException from close is only logged.
		JedisCluster cluster = (JedisCluster) clusterMap.remove(center);
		serverMap.remove(center);
		if (cluster != null) {
			try {
				cluster.close();
				log.info("删除" + center + "的redis集群成功");
			} catch (IOException e) {
				log.error("删除" + center + "的redis集群失败");
			}
		}

		RedisServerChecker checker = (RedisServerChecker) checkers.remove(center);
		if (checker != null) {
			checker.cancel();
		}
	}

	public static void buildPool(String center, List<ICFG_CACHE_SERVERValue> servers) {
		// Any previous client for the center is removed and closed first.
		JedisCluster cluster = (JedisCluster) clusterMap.remove(center);
		serverMap.remove(center);
		if (cluster != null) {
			try {
				cluster.close();
				log.info("删除" + center + "的redis集群成功");
			} catch (IOException e) {
				log.error("删除" + center + "的redis集群失败");
			}
		}
		try {
			// The server list is recorded only after the client is built. If creation throws, the
			// center is left with neither a client nor a list, and rebuildPool has nothing to
			// rebuild from.
			clusterMap.put(center, createJedisCluster(new JedisPoolConfig(), servers
					.toArray(new ICFG_CACHE_SERVERValue[0])));

			serverMap.put(center, servers);

			log.info("创建" + center + "的redis集群成功");
		} catch (Exception e) {
			log.error("创建" + center + "的redis集群失败", e);
		}
	}

	public static Boolean testClusterConnection(ICFG_CACHE_SERVERValue server) throws IOException {

		String host = server.getServerIp();
		int port = Integer.parseInt(server.getServerPort() + "");
		String group = server.getBelongGroup();

		JedisCluster jc = null;

		try {
			// Returns TRUE only if a write through a one-node cluster client succeeds. Any failure
			// becomes FALSE rather than an exception, and the client is closed in finally.
			jc = createJedisCluster(new JedisPoolConfig(), new ICFG_CACHE_SERVERValue[] { server });
			jc.set(group + "AILK_REDIS_CONNECT_TEST", "TRUE");

			return Boolean.TRUE;

		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.error("【调试】," + host + ":" + port + "拒绝连接！" + e.getMessage());
			}
			return Boolean.FALSE;
		} finally {
			if (null != jc) {
				jc.close();
			}
		}

	}
}
