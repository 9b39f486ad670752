/*
 * Extends Map with a timed getOrPut that takes a putter, and a chainable guard time-to-live
 * setter.
 */
package com.jalnovia.common.util.cache;

import java.util.Map;
import java.util.concurrent.Callable;

public interface GuardMap<K, V> extends Map<K, V> {

	V getOrPut(long getTimeout, K key, Callable<V> putter);

	GuardMap<K, V> setGuardTimeToLive(long guardTimeToLive);
}
