/*
 * Checks that CacheGuard with an InMemoryGuard lets one caller build a missing value while the
 * others wait for it, and that a guard key can be won again after its time to live. When the build
 * fails, a waiting caller gets null.
 */
package com.jalnovia.common.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CacheGuardTest {

	@Test
	public void missingValueIsBuiltOnceWhileOtherCallersWait() throws Exception {
		final Map<String, String> cache = new ConcurrentHashMap<String, String>();
		final AtomicInteger builds = new AtomicInteger();
		final CacheGuard<String, String> guard = new CacheGuard<String, String>(new InMemoryGuard(60000));
		final Callable<String> getter = new Callable<String>() {
			@Override
			public String call() {
				return cache.get("k");
			}
		};
		// The putter counts builds and takes 300 ms, so the other five callers arrive while the
		// build is still running.
		final Callable<String> putter = new Callable<String>() {
			@Override
			public String call() throws Exception {
				builds.incrementAndGet();
				Thread.sleep(300);
				cache.put("k", "built");
				return "built";
			}
		};
		ExecutorService pool = Executors.newFixedThreadPool(6);
		List<Future<String>> results = new ArrayList<Future<String>>();
		for (int i = 0; i < 6; i++) {
			results.add(pool.submit(new Callable<String>() {
				@Override
				public String call() {
					return guard.getOrPut(5, "k", getter, putter);
				}
			}));
		}
		for (Future<String> result : results) {
			assertEquals("built", result.get());
		}
		pool.shutdown();
		// All six callers got "built", but the putter ran only once.
		assertEquals(1, builds.get());
		// The value is now in the cache, so the getter finds it and the build count stays at 1.
		assertEquals("built", guard.getOrPut(5, "k", getter, putter));
		assertEquals(1, builds.get());
	}

	@Test
	public void guardKeyCanBeWonAgainAfterItsTimeToLive() throws Exception {
		InMemoryGuard guard = new InMemoryGuard(100);
		Callable<String> task = new Callable<String>() {
			@Override
			public String call() {
				return "won";
			}
		};
		assertEquals("won", guard.vote("k", task));
		// A second vote within 100 ms loses and gets null without running the task.
		assertNull(guard.vote("k", task));
		// Sleeping 150 ms passes the 100 ms time to live, so the next vote wins again.
		Thread.sleep(150);
		assertEquals("won", guard.vote("k", task));
	}

	@Test
	public void waiterGetsNullWhenTheBuilderFails() throws Exception {
		final CacheGuard<String, String> guard = new CacheGuard<String, String>(new InMemoryGuard(60000));
		final Callable<String> getter = new Callable<String>() {
			@Override
			public String call() {
				return null;
			}
		};
		Thread builder = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					guard.getOrPut(1, "k", getter, new Callable<String>() {
						@Override
						public String call() throws Exception {
							Thread.sleep(300);
							throw new IllegalStateException("build failed");
						}
					});
				} catch (IllegalStateException expected) {
				}
			}
		});
		builder.start();
		// The pause gives the builder time to win the guard before this caller asks.
		Thread.sleep(50);
		// The getter still finds nothing after the failed build, so this waiting caller gets null.
		assertNull(guard.getOrPut(1, "k", getter, getter));
		builder.join();
	}
}
