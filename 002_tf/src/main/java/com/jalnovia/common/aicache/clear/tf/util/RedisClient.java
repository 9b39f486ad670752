/*
 * Deletes a key or writes a binary key-value pair through the Redis client of a center. The client
 * is taken from PoolManager.getNewConnection and handed back through releaseConnection in finally,
 * so the release runs even when the command throws.
 */
package com.jalnovia.common.aicache.clear.tf.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisCommands;
import redis.clients.jedis.ShardedJedis;

/**
 * redis client for access redis
 * 
 * 
 */
public class RedisClient {
	private transient static Log log = LogFactory.getLog(RedisClient.class);

	/**
	 * @param key
	 * @return 0:key不存在，1：key存在
	 */
	public static Long delKey(String center, String key) throws Exception {
		JedisCommands jedis = null;
		Long nums = null;
		try {
			jedis = PoolManager.getNewConnection(center);
			// del returns the number of keys removed, which is 0 or 1 for a single key.
			nums = jedis.del(key);

		} finally {
			PoolManager.releaseConnection(jedis, center);
		}
		if (log.isDebugEnabled())
			if (nums >= 1L)
				log.debug("Key[" + key + "]已经删除");
			else
				log.debug("Key[" + key + "]在redis中不存在");
		return nums;
	}

	public static String writeObject(String center, byte[] keyBytes, byte[] valueBytes) throws Exception {
		JedisCommands jedis = null;
		String value = null;
		try {
			jedis = PoolManager.getNewConnection(center);
			value = setBinary(jedis, keyBytes, valueBytes);
		} finally {
			PoolManager.releaseConnection(jedis, center);
		}
		return value;
	}

	private static String setBinary(JedisCommands cmd, byte[] keyBytes, byte[] valueBytes) {
		// JedisCommands has no binary set, so the client is cast to its concrete type.
		if ((cmd instanceof ShardedJedis)) {
			return ((ShardedJedis) cmd).set(keyBytes, valueBytes);
		}
		return ((JedisCluster) cmd).set(keyBytes, valueBytes);
	}
}
