/*
 * Contract for sources that report changes by handing the old and new value to a ChangedCallback,
 * with an optional time unit and interval.
 */
package com.jalnovia.common.util;

import java.util.concurrent.TimeUnit;

public interface Watchable<V> {

	public void watch(ChangedCallback<V> callback);

	public void watch(TimeUnit timeUnit, Long interval, ChangedCallback<V> callback);

	public interface ChangedCallback<V> {
		void onChanged(V oldValue, V newValue);
	}

}
