/*
 * Stores each value together with an absolute expiry time, now plus timeToLive, in a
 * ConcurrentHashMap. get, and the previous value returned by put or remove, treat an expired entry
 * as absent. AbstractMap builds size, containsKey and its other methods on entrySet, so each of
 * those calls also purges and copies the whole map.
 */
package com.jalnovia.common.util;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe map whose entries expire timeToLive milliseconds after they were put; putting a key
 * again restarts its clock. Expired entries are dropped when read and on every put.
 */
public class TimeMap<K, V> extends AbstractMap<K, V> {

	private final long timeToLive;
	private final Map<K, Timed<V>> entries = new ConcurrentHashMap<K, Timed<V>>();

	public TimeMap(long timeToLive) {
		this.timeToLive = timeToLive;
	}

	@Override
	public V put(K key, V value) {
		purge();
		// With a timeToLive of 0 the entry is already expired on the next read. The previous value
		// is returned only if it had not expired yet.
		return valueOf(entries.put(key, new Timed<V>(value, System.currentTimeMillis() + timeToLive)));
	}

	@Override
	public V get(Object key) {
		Timed<V> timed = entries.get(key);
		// The two-argument remove drops only this exact entry, so a value another thread put in
		// the meantime is kept.
		if (timed != null && timed.expired(System.currentTimeMillis())) {
			entries.remove(key, timed);
			return null;
		}
		return valueOf(timed);
	}

	@Override
	public V remove(Object key) {
		return valueOf(entries.remove(key));
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		purge();
		Set<Entry<K, V>> set = new HashSet<Entry<K, V>>();
		for (Map.Entry<K, Timed<V>> entry : entries.entrySet()) {
			// Copies into a HashSet of immutable entries, so changes to the set do not write
			// through and setValue throws UnsupportedOperationException.
			set.add(new SimpleImmutableEntry<K, V>(entry.getKey(), entry.getValue().value));
		}
		return set;
	}

	private void purge() {
		long now = System.currentTimeMillis();
		for (Iterator<Timed<V>> it = entries.values().iterator(); it.hasNext();) {
			if (it.next().expired(now)) {
				it.remove();
			}
		}
	}

	private V valueOf(Timed<V> timed) {
		// Also covers an entry that expired after the last purge, or between the lookup and this
		// check.
		return timed == null || timed.expired(System.currentTimeMillis()) ? null : timed.value;
	}

	private static class Timed<V> {
		final V value;
		final long expiresAt;

		Timed(V value, long expiresAt) {
			this.value = value;
			this.expiresAt = expiresAt;
		}

		boolean expired(long now) {
			// An entry counts as expired from the millisecond expiresAt is reached, not one after
			// it.
			return expiresAt <= now;
		}
	}
}
