/*
 * Checks how ThreadUtil starts threads, waits and notifies, that ThreadLocalUtil values stay per
 * thread, and how its blocking fixed pools place tasks.
 */
package com.jalnovia.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ThreadUtilTest {

	@Test
	public void startedThreadWakesWaiterAndThreadLocalsStayPerThread() throws Exception {
		final Object lock = new Object();
		// It starts as "unset", so a null seen afterwards proves the worker ran and read null.
		final AtomicReference<Object> seen = new AtomicReference<Object>("unset");
		ThreadLocalUtil.set("k", "main");
		long start = System.currentTimeMillis();
		Thread thread = ThreadUtil.startThread(new Runnable() {
			@Override
			public void run() {
				seen.set(ThreadLocalUtil.get("k"));
				ThreadLocalUtil.set("k", "worker");
				// The pause lets the main thread reach its wait before the notify.
				ThreadUtil.sleep(100);
				ThreadUtil.notifyAll(lock);
			}
		});
		ThreadUtil.wait(lock, 5000);
		// This is well under the 5000 ms limit, so the wait ended by the notify and not by timing
		// out.
		assertTrue(System.currentTimeMillis() - start < 4000);
		thread.join();
		assertNull(seen.get());
		assertEquals("main", ThreadLocalUtil.get("k"));
	}

	@Test
	public void fullBlockingPoolRunsTasksOnTheCaller() throws Exception {
		ThreadPoolExecutor pool = ThreadUtil.newBlockingFixedThreadPool(1);
		final AtomicReference<Thread> ranOn = new AtomicReference<Thread>();
		pool.execute(new Runnable() {
			@Override
			public void run() {
				ThreadUtil.safeSleep(300);
			}
		});
		pool.execute(new Runnable() {
			@Override
			public void run() {
				ranOn.set(Thread.currentThread());
			}
		});
		// The only thread is busy for 300 ms, so the second task ran on the caller inside execute,
		// and no wait is needed before this check.
		assertEquals(Thread.currentThread(), ranOn.get());
		pool.shutdown();
		assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
	}

	@Test
	public void bufferedBlockingPoolRunsItsThreadsSideBySide() throws Exception {
		ThreadPoolExecutor pool = ThreadUtil.newBlockingFixedThreadPool(2, 10);
		// The latch counts down to zero only if both tasks run at once, each holding its thread
		// while it waits for the other.
		final CountDownLatch started = new CountDownLatch(2);
		Runnable task = new Runnable() {
			@Override
			public void run() {
				started.countDown();
				try {
					started.await(2, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
			}
		};
		pool.execute(task);
		pool.execute(task);
		assertTrue(started.await(2, TimeUnit.SECONDS));
		pool.shutdown();
	}
}
