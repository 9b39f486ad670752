package com.jalnovia.common.util.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MemoryMillisLongGeneratorTest {

	@Test
	public void givesIncreasingUniqueIdsOfMillisAndCounter() {
		MemoryMillisLongGenerator generator = new MemoryMillisLongGenerator();
		long before = System.currentTimeMillis();
		Set<Long> ids = new HashSet<Long>();
		long last = 0;
		for (int i = 0; i < 1000; i++) {
			long id = generator.next();
			assertTrue(id > last);
			last = id;
			ids.add(id);
		}
		assertEquals(1000, ids.size());
		// An id is millis times 100000 plus a counter, so id / 100000 is a time at or after the
		// start.
		assertTrue(last / 100000 >= before);
		// A remainder of 999 after 1000 calls shows the counter ran 0 to 999 without resetting.
		assertEquals(999, last % 100000);
	}

	@Test
	public void counterWrapsAtCapacityAndReset() {
		// With argument 1 the counter runs 0 to 9 and then wraps to 0.
		MemoryMillisLongGenerator generator = new MemoryMillisLongGenerator(1);
		for (int i = 0; i < 10; i++) {
			assertEquals(i, generator.next() % 10);
		}
		assertEquals(0, generator.next() % 10);
		generator.next();
		generator.reset();
		// reset sends the counter back to 0.
		assertEquals(0, generator.next() % 10);
	}
}
