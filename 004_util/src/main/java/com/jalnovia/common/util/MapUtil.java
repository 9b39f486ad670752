/*
 * Builds a HashMap from key and value pairs; with duplicate keys the last pair wins, and no pairs
 * give an empty map.
 */
package com.jalnovia.common.util;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {

	@SafeVarargs
	public static <K, V> Map<K, V> hashMapOf(Pair<K, V>... pairs) {
		Map<K, V> map = new HashMap<K, V>();
		for (Pair<K, V> pair : pairs) {
			map.put(pair.getKey(), pair.getValue());
		}
		return map;
	}
}
