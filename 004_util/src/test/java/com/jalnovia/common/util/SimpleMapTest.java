/*
 * Checks that SimpleMap converts stored values only when a typed getter reads them, and what its
 * defaults, write-back, collect and remove helpers do.
 */
package com.jalnovia.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class SimpleMapTest {

	enum Mode { ON, OFF }

	@Test
	public void typedGettersConvertOnRead() {
		SimpleMap map = new SimpleMap(Pair.create("n", "12"), Pair.create("d", "2024-01-02 03:04:05"));
		map.set("mode", "OFF").set("list", Arrays.asList("1", "2"));

		assertEquals(Integer.valueOf(12), map.getInt("n"));
		assertEquals(Long.valueOf(12), map.getLong("n"));
		assertEquals("12", map.get("n"));
		// The check compares epoch millis with Timestamp.valueOf, which reads the text in the
		// default time zone, so it expects getDate to read the text in that zone too.
		assertEquals(Timestamp.valueOf("2024-01-02 03:04:05").getTime(), map.getDate("d").getTime());
		assertEquals(Mode.OFF, map.getEnum("mode", Mode.class));
		assertTrue(map.isEnum("mode", Mode.ON, Mode.OFF));
		assertFalse(map.isEnum("missing", Mode.ON));
		// Each element of the stored text list is converted, as Integers here and as Longs below.
		assertEquals(Arrays.asList(1, 2), map.getList("list", Integer.class));
		assertArrayEquals(new Long[] { 1L, 2L }, map.getArray("list", Long.class));
		assertEquals(Integer.valueOf(5), map.getIntOrElse("missing", 5));
		assertNull(map.getDate("missing"));
	}

	@Test
	public void getArrayOfTextIsTypedByElement() {
		SimpleMap map = new SimpleMap("k", "v");
		String[] values = map.getArray("k", String.class);
		assertArrayEquals(new String[] { "v" }, values);
		assertEquals(0, map.getArray("missing", Date.class).length);
	}

	@Test
	public void orPutWritesBackAndAddCollectsRepeatedKeys() {
		SimpleMap map = new SimpleMap("n", "7");
		// The existing "7" comes back as 7 and, as the next line checks, is stored back as an
		// Integer in place of the text.
		assertEquals(Integer.valueOf(7), map.getIntOrPut("n", 0));
		assertEquals(Integer.valueOf(7), map.get("n"));
		assertEquals("x", map.getOrPut("s", "x"));
		assertEquals("x", map.get("s"));

		map.add("a", 1).add("a", 2).add("a", 3);
		assertEquals(Arrays.asList(1, 2, 3), map.get("a"));
		map.setOrRemove("a", null);
		assertFalse(map.containsKey("a"));
	}
}
