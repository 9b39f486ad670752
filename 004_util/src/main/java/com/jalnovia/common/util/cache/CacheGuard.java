/*
 * Wraps another Guard so that, on a cache miss, one caller recomputes a key while the others wait
 * for it. The winning update publishes the key on an in-memory topic. The topic's subscriber
 * completes every waiting task for that key, and those waiters then read the getter again.
 */
package com.jalnovia.common.util.cache;

import com.jalnovia.common.util.ExceptionUtil;
import com.jalnovia.common.util.Values;
import com.jalnovia.common.util.WaitingTask;
import com.jalnovia.common.util.WaitingTasks;
import com.jalnovia.common.util.topic.InMemoryTopic;
import com.jalnovia.common.util.topic.Topic;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class CacheGuard<K, V> implements Guard {

	protected Guard guard;
	protected Topic<K> topic;
	protected WaitingTasks<K> waitingTasks;

	public CacheGuard(Guard guard) {
		this.guard = guard;
		this.waitingTasks = new WaitingTasks<K>(guard.getGuardTimeToLive());
		topic = new InMemoryTopic<K>();
		topic.register(new Topic.Subscriber<K>() {
			@Override
			public void onMessage(K message) {
				waitingTasks.finish(message, message);
			}
		});
	}

	public V getOrPut(long getTimeout, final K key, Callable<V> getter, Callable<V> putter) {
		try {
			V value = getter.call();
			if (value == null) { // try to update
				value = update(key, putter);
				// Null here means this caller lost the vote or the putter itself returned null;
				// the caller waits up to getTimeout seconds and reads again only if it was
				// notified.
				if (value == null) { // other thread is updating
					WaitingTask<K> task = this.waitingTasks.put(new WaitingTask<K>(key));
					if (task.get(getTimeout, TimeUnit.SECONDS) != null) { // notification
						value = getter.call();
					}
				}
			} else { // update silently
				// A value was found but the guard has no record for the key, so one caller
				// refreshes it and keeps the old value if the update yields null.
				if (!isExists(key)) {
					value = Values.defaultIfNull(update(key, putter), value);
				}
			}
			return value;
		} catch (Exception e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
	}

	private V update(final K key, final Callable<V> putter) throws Exception {
		return vote(key, new Callable<V>() {
			@Override
			public V call() throws Exception {
				V value = putter.call();
				topic.publish(key);
				return value;
			}
		});
	}

	@Override
	public long getGuardTimeToLive() {
		return guard.getGuardTimeToLive();
	}

	@Override
	public <T> T vote(Object guardKey, Callable<T> winTask) {
		return guard.vote(guardKey, winTask);
	}

	@Override
	public boolean isExists(Object guardKey) {
		return guard.isExists(guardKey);
	}
}
