/*
 * Static helpers for sleeping, for monitor wait and notify, for starting threads, and for building
 * bounded pools whose overflow runs on the caller. InterruptedException is rethrown unchecked
 * through ExceptionUtil, while safeSleep swallows every failure instead.
 */
package com.jalnovia.common.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
	
	public static void sleep(long ms) {
		try {
			// A zero or negative ms returns at once without sleeping.
			if (ms > 0) {
				Thread.sleep(ms);
			}
		} catch (InterruptedException e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
	}

	public static void safeSleep(long ms) {
		try {
			sleep(ms);
		} catch (Throwable e) {

		}
	}

	public static void wait(Object lock, long ms) {
		if (null == lock) {
			return;
		}
		// Object.wait and notify need the monitor held, or they throw
		// IllegalMonitorStateException. An ms of 0 waits until notified.
		synchronized (lock) {
			try {
				lock.wait(ms);
			} catch (InterruptedException e) {
				throw ExceptionUtil.toRuntimeException(e);
			}
		}
	}

	public static void notifyAll(Object lock) {
		if (null == lock) {
			return;
		}
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public static void notify(Object lock) {
		if (null == lock) {
			return;
		}
		synchronized (lock) {
			lock.notify();
		}
	}

	public static Thread startThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();
		return thread;
	}
	
	/**
	 * maxThreads workers with a bounded queue: tasks queue until maxBuffers is full, then the
	 * submitting thread runs them itself, which throttles producers.
	 */
	public static ThreadPoolExecutor newBlockingFixedThreadPool(int maxThreads, int maxBuffers) {
		return new ThreadPoolExecutor(maxThreads, maxThreads,
				0L, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(maxBuffers),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}
	public static ThreadPoolExecutor newBlockingFixedThreadPool(int maxThreads) {
		// Core size 0 with a SynchronousQueue keeps no backlog. A task goes to an idle or new
		// thread up to maxThreads, and otherwise the caller runs it. The zero keep-alive lets idle
		// threads end at once.
		return new ThreadPoolExecutor(0, maxThreads,
				0L, TimeUnit.MILLISECONDS,
				new SynchronousQueue<Runnable>(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}
}
