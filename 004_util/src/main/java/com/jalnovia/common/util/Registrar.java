package com.jalnovia.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe registry of values by key; a value registered without a key supplies its own as an
 * Applicant. A later registration under the same key replaces the earlier one.
 */
public class Registrar<K, V> {

	/**
	 * ConcurrentHashMap rejects null, so a null key or value throws NullPointerException.
	 */
	private final Map<K, V> registry = new ConcurrentHashMap<K, V>();

	public V get(K key) {
		return registry.get(key);
	}

	public void register(K key, V value) {
		registry.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public void register(V value) {
		// A value that is not an Applicant throws ClassCastException.
		register(((Applicant<K>) value).getRegistryKey(), value);
	}

	/**
	 * A value that knows the key it is registered under.
	 */
	public interface Applicant<K> {
		K getRegistryKey();
	}
}
