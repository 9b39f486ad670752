/*
 * Runs a ZBusQueue on a temporary directory: items are added, counted, delivered in order to a
 * take callback, and then cleared together with their files.
 */
package com.jalnovia.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ZBusQueueTest {

	/**
	 * Encodes queue items as UTF-8 bytes and decodes them back.
	 */
	private static final Codec<String, byte[]> UTF8 = new Codec<String, byte[]>() {
		@Override
		public byte[] encode(String src) {
			return src.getBytes(StandardCharsets.UTF_8);
		}

		@Override
		public String decode(byte[] data) {
			return new String(data, StandardCharsets.UTF_8);
		}
	};

	@Test
	public void putTakeAndClearOnInProcessBroker() throws Exception {
		String dir = Files.createTempDirectory("zbus").toString();
		ZBusQueue<String> queue = ZBusQueue.createWithDir(dir, "jobs", UTF8);
		assertTrue(queue.isEmpty());
		queue.add("a");
		assertTrue(queue.offer("b"));
		queue.addAll(Arrays.asList("c", "d"));
		assertEquals(4, queue.size());
		// The index file named after the queue shows that the items are kept on disk in the given
		// directory.
		assertTrue(new File(dir, "jobs.idx").exists());

		final List<String> taken = new CopyOnWriteArrayList<String>();
		final CountDownLatch all = new CountDownLatch(4);
		queue.take(new Callback<String>() {
			@Override
			public void invoke(String value) {
				taken.add(value);
				all.countDown();
			}
		});
		// The latch allows up to 10 s for all four items to reach the callback.
		assertTrue(all.await(10, TimeUnit.SECONDS));
		assertEquals(Arrays.asList("a", "b", "c", "d"), taken);

		queue.clear();
		// Clearing removes every file of the queue, leaving the directory empty.
		assertEquals(0, new File(dir).list().length);
	}
}
