package com.jalnovia.common.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A caller waiting for the result of work done elsewhere on its key.
 */
public class WaitingTask<K> {

	private final K key;
	private final CountDownLatch done = new CountDownLatch(1);
	private volatile Object result;

	public WaitingTask(K key) {
		this.key = key;
	}

	public K getKey() {
		return key;
	}

	/**
	 * The result handed to finish, or null when none came within the timeout.
	 */
	public Object get(long timeout, TimeUnit unit) {
		try {
			// The await result is ignored: a timeout falls through and returns null, the same as a
			// finish with null.
			done.await(timeout, unit);
		} catch (InterruptedException e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
		return result;
	}

	void finish(Object result) {
		// Set before countDown, so a released waiter reads it.
		this.result = result;
		done.countDown();
	}
}
