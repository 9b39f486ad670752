/*
 * Holder of one key and one value, made only through create; neither can change afterwards, and
 * either may be null.
 */
package com.jalnovia.common.util;

public class Pair<K, V> {

	private final K key;
	private final V value;

	private Pair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public static <K, V> Pair<K, V> create(K key, V value) {
		return new Pair<K, V>(key, value);
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}
}
