package com.jalnovia.common.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Waiting tasks by key; finish releases every task of a key. A key's tasks are dropped
 * timeToLive milliseconds after the last one was put, so waiters that timed out are not kept.
 */
public class WaitingTasks<K> {

	private final Map<K, List<WaitingTask<K>>> tasks;

	public WaitingTasks(long timeToLive) {
		this.tasks = new TimeMap<K, List<WaitingTask<K>>>(timeToLive);
	}

	public synchronized WaitingTask<K> put(WaitingTask<K> task) {
		List<WaitingTask<K>> list = tasks.get(task.getKey());
		if (list == null) {
			// Copy-on-write because finish iterates the list outside the lock.
			list = new CopyOnWriteArrayList<WaitingTask<K>>();
		}
		list.add(task);
		// Putting again restarts the key's clock.
		tasks.put(task.getKey(), list);
		return task;
	}

	public void finish(K key, Object result) {
		List<WaitingTask<K>> list;
		synchronized (this) {
			// Taken under the lock so a task put afterwards waits for the next finish; the tasks
			// are released outside it.
			list = tasks.remove(key);
		}
		if (list != null) {
			for (WaitingTask<K> task : list) {
				task.finish(result);
			}
		}
	}
}
