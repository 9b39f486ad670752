package com.jalnovia.appframe.ext.exeframe.cache.util;

import com.jalnovia.appframe.ext.exeframe.cache.config.CacheConfig;

import redis.clients.jedis.Jedis;

/**
 * Stand-in for the outside cache framework's Redis access by data type: each call goes with Jedis
 * to the Redis that CacheConfig routes the data type to.
 */
public class RedisUtil {

	/**
	 * The number of keys deleted, 0 or 1.
	 */
	public static Long del(String dataType, String key) {
		String router = CacheConfig.getInstance().getCacheRouter(dataType);
		if (router == null) {
			throw new IllegalArgumentException("no Redis router for data type " + dataType);
		}
		String[] hostPort = router.trim().split(":");
		Jedis jedis = new Jedis(hostPort[0], Integer.parseInt(hostPort[1]));
		try {
			return jedis.del(key);
		} finally {
			jedis.close();
		}
	}
}
