/*
 * Timer task that tracks, for one center, which servers accept a test write and which do not. It
 * asks PoolManager to rebuild the client of the center whenever a server moves between the two
 * lists. Each run first retests valid servers and moves failures to the error list, then retests
 * error servers and moves the ones that answer back. Both lists belong to one instance and are
 * touched only inside synchronized run, whether the timer thread or checkImmediately calls it.
 */
package com.jalnovia.common.aicache.clear.tf.util;

import com.jalnovia.appframe.ext.exeframe.cache.ivalues.ICFG_CACHE_SERVERValue;
import com.jalnovia.appframe.ext.exeframe.cache.util.RC2Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;

public class RedisServerChecker extends TimerTask {
	private static transient Log log = LogFactory
			.getLog(com.jalnovia.appframe.ext.exeframe.cache.redis.client.RedisServerChecker.class);

	public static final Long DEFAULT_CHECK_START = Long.valueOf(6000L);
	public static final Long DEFAULT_CHECK_INTERVAL = Long.valueOf(3000L);
	private String center = null;
	private List<ICFG_CACHE_SERVERValue> VALID_SERVERS = new ArrayList();
	private List<ICFG_CACHE_SERVERValue> ERROR_SERVERS = new ArrayList();

	public RedisServerChecker(String center, List<ICFG_CACHE_SERVERValue> VALID_SERVERS) {
		this.center = center;
		// The servers are copied into the checker's own list, so later changes to the caller's
		// list do not reach it.
		this.VALID_SERVERS.addAll(VALID_SERVERS);
	}

	public synchronized void run() {
		// Valid servers are checked first, so a server that fails now is already on the error list
		// and is retested in the same run. If that retest passes, the server returns to the valid
		// list and the pool is rebuilt a second time.
		checkValidServers();
		checkErrorServers();
	}

	private void checkValidServers() {
		List<ICFG_CACHE_SERVERValue> errors = new ArrayList();
		for (ICFG_CACHE_SERVERValue server : VALID_SERVERS) {
			try {
				// A test that throws leaves the server on the valid list.
				if (!testClusterConnection(server)) {
					log.error("Redis'" + server.getServerIp() + ":" + server.getServerPort() + "无法连接");
					errors.add(server);
				}
			} catch (Exception e) {
			}
		}
		// Servers are removed after the loop, because removing from VALID_SERVERS while iterating
		// it would throw ConcurrentModificationException. One rebuild covers every failure found
		// in the pass.
		if (errors.size() > 0) {
			VALID_SERVERS.removeAll(errors);
			ERROR_SERVERS.addAll(errors);

			PoolManager.rebuildPool(center);
		}
	}

	private void checkErrorServers() {
		List<ICFG_CACHE_SERVERValue> recoveries = new ArrayList();
		for (ICFG_CACHE_SERVERValue server : ERROR_SERVERS) {
			try {
				if (testClusterConnection(server)) {
					log.error("Redis server'" + server.getServerIp() + ":" + server.getServerPort() + "连接异常");
					recoveries.add(server);
				}
			} catch (Exception e) {
			}
		}
		if (recoveries.size() > 0) {
			// Recovered servers are moved after the loop for the same reason, and one rebuild
			// covers them all.
			ERROR_SERVERS.removeAll(recoveries);

			VALID_SERVERS.addAll(recoveries);

			PoolManager.rebuildPool(center);
		}
	}

	/**
	 * Runs on the caller's thread; run is synchronized, so it waits for a check the timer thread
	 * has under way.
	 */
	public void checkImmediately() {
		run();
	}

	public static Boolean testShardConnection(ICFG_CACHE_SERVERValue server) {
		String host = server.getServerIp();
		int port = Integer.parseInt(server.getServerPort() + "");
		String passwd = server.getRequirepass();
		String group = server.getBelongGroup();

		// Tests a single node with a plain Jedis connection that sets the marker key and
		// disconnects in finally; unlike testClusterConnection, it declares no checked exception.
		JedisShardInfo shardInfo = new JedisShardInfo(host, port);
		if (StringUtils.isNotBlank(passwd)) {
			if (passwd.contains("{RC2}")) {
				passwd = RC2Util.decryption(passwd);
			}

			shardInfo.setPassword(passwd);
		}
		Jedis jd = null;
		try {
			jd = new Jedis(shardInfo);
			jd.set(group + "AILK_REDIS_CONNECT_TEST", "TRUE");

			return Boolean.TRUE;

		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.error("【调试】," + host + ":" + port + "拒绝连接！" + e.getMessage());
			}
			return Boolean.FALSE;
		} finally {
			if (null != jd) {
				jd.disconnect();
			}
		}
	}

	public static Boolean testClusterConnection(ICFG_CACHE_SERVERValue server) throws IOException {

		String host = server.getServerIp();
		int port = Integer.parseInt(server.getServerPort() + "");
		String group = server.getBelongGroup();

		JedisCluster jc = null;

		try {
			// Opens a cluster client seeded with only this node and its password, as the pool
			// connects, then closes it in finally.
			jc = PoolManager.createJedisCluster(new JedisPoolConfig(), new ICFG_CACHE_SERVERValue[] { server });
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
