package com.ai.appframe2.complex.cache;

import com.ai.appframe2.complex.cache.impl.AbstractCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the outside framework's cache registry: the data of each cache class is loaded by
 * its getData once, at the first lookup, and kept.
 */
public class CacheFactory {

	private static final Map<Class, HashMap> DATA = new HashMap<Class, HashMap>();

	/**
	 * The value of key in the cache's data, null when absent.
	 */
	public static synchronized Object get(Class<? extends AbstractCache> cache, Object key) throws Exception {
		HashMap data = DATA.get(cache);
		if (data == null) {
			data = cache.getConstructor().newInstance().getData();
			DATA.put(cache, data);
		}
		return data.get(key);
	}
}
