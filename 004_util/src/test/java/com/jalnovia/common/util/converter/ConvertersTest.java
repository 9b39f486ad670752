/*
 * Checks the default Converters set: which type pairs convert and to what, which inputs fail with
 * ConvertFailException, and what blank or null input gives. It also checks that dates, arrays,
 * collections and maps round-trip or change shape as expected.
 */
package com.jalnovia.common.util.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConvertersTest {

	enum Level { LOW, HIGH }

	private final Converters converters = Converters.create();

	@Test
	public void convertsBetweenRegisteredPairs() {
		// A primitive target type still yields the boxed value.
		assertEquals(Integer.valueOf(5), converters.convertTo("5", int.class));
		assertEquals(Long.valueOf(12), converters.convertTo(" 12 ", Long.class));
		assertEquals(new BigDecimal("1.50"), converters.convertTo("1.50", BigDecimal.class));
		assertEquals(Boolean.TRUE, converters.convertTo("yes", Boolean.class));
		assertEquals(Level.HIGH, converters.convertTo("HIGH", Level.class));
		// A number picks the constant by ordinal: LOW is 0 and HIGH is 1.
		assertEquals(Level.HIGH, converters.convertTo(1, Level.class));
		assertEquals("LOW", converters.convertTo(Level.LOW, String.class));
		assertEquals("42", converters.convertTo(42, String.class));
		// Converting 3.7 narrows to 3 by dropping the fraction, and on the next line true becomes
		// 1.
		assertEquals(Integer.valueOf(3), converters.convertTo(3.7D, int.class));
		assertEquals(Integer.valueOf(1), converters.convertTo(true, int.class));
		// 65 is the character code of 'A'.
		assertEquals(Character.valueOf('A'), converters.convertTo(65, char.class));
		assertEquals(String.class, converters.convertTo("java.lang.String", Class.class));
		assertEquals(new Date(0L), converters.convertTo(0L, Date.class));
		// Timestamp to Calendar keeps the 1000 ms instant, and the Calendar converts back to those
		// same millis.
		Calendar calendar = converters.convertTo(new Timestamp(1000L), Calendar.class);
		assertEquals(1000L, calendar.getTimeInMillis());
		assertEquals(Long.valueOf(1000L), converters.convertTo(calendar, Long.class));
		// Comma-separated text is split and each part is trimmed.
		assertEquals(Arrays.asList("a", "b", "c"), converters.convertTo("a, b ,c", List.class));
		// The BigDecimal is written without an exponent.
		assertEquals("1000", converters.convertTo(new BigDecimal("1E+3"), String.class));
	}

	@Test
	public void badTextFailsWithConvertFailException() {
		// Each case fails on its input: text that is no number, text that is no accepted boolean,
		// an impossible date, an unknown class, an unknown constant, and an array element that is
		// no number.
		Object[][] cases = { { "abc", int.class }, { "abc", Boolean.class }, { "2024-13-45", Date.class },
				{ "no.such.Type", Class.class }, { "MIDDLE", Level.class }, { "x", Integer[].class } };
		for (Object[] c : cases) {
			try {
				converters.convertTo(c[0], (Class<?>) c[1]);
				fail(c[0] + " should not convert to " + c[1]);
			} catch (ConvertFailException expected) {
			}
		}
		try {
			converters.convertTo(5, String[].class);
			fail("no converter from Integer to String[]");
		} catch (ConvertFailException expected) {
			// With no converter for the pair, the failure is still a ConvertFailException, and its
			// message starts as checked.
			assertTrue(expected.getMessage().startsWith("Can not find converter"));
		}
	}

	@Test
	public void blankOrNullGivesPrimitiveDefaultOrNull() {
		assertEquals(Integer.valueOf(0), converters.convertTo("", int.class));
		assertEquals(Double.valueOf(0D), converters.convertTo("  ", double.class));
		// Blank text gives a primitive target its default, here false, while a boxed or Date
		// target gets null.
		assertEquals(Boolean.FALSE, converters.convertTo(" ", boolean.class));
		assertNull(converters.convertTo("", Integer.class));
		assertNull(converters.convertTo("", Date.class));
		assertEquals(Long.valueOf(0L), converters.convertTo(null, long.class));
		// A null source for char gives a space, not the zero character.
		assertEquals(Character.valueOf(' '), converters.convertTo(null, char.class));
		assertNull(converters.convertTo(null, String.class));
	}

	@Test
	public void dateTextRoundTrips() {
		// The instant is a whole number of seconds, so it survives a text form that may drop
		// milliseconds.
		Timestamp time = new Timestamp(TimeUnit.SECONDS.toMillis(1700000000L));
		String text = converters.convertTo(time, String.class);
		assertEquals(time, converters.convertTo(text, Timestamp.class));
		Date date = converters.convertTo(converters.convertTo(new Date(time.getTime()), String.class), Date.class);
		assertEquals(time.getTime(), date.getTime());
		assertEquals(text, converters.convertTo(converters.convertTo(text, Calendar.class), String.class));
		// Dates written with and without dashes parse to the same day.
		assertEquals(converters.convertTo("2024-03-01", Date.class), converters.convertTo("20240301", Date.class));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void convertsArraysCollectionsAndMaps() {
		assertArrayEquals(new Integer[] { 1, 2 }, converters.convertTo(new String[] { "1", "2" }, Integer[].class));
		assertArrayEquals(new Integer[] { 1, 2 }, converters.convertTo("1,2", Integer[].class));
		// Surrounding brackets are dropped before the text is split.
		assertArrayEquals(new Long[] { 3L, 4L }, converters.convertTo("[3,4]", Long[].class));
		assertArrayEquals(new String[] { "x" }, converters.convertTo("x", String[].class));
		assertArrayEquals(new Object[] { "x", "y" }, converters.convertTo(new String[] { "x", "y" }, Object[].class));
		assertArrayEquals(new Object[] { 1, 2 }, converters.convertTo(Arrays.asList(1, 2), Object[].class));
		// Arrays and lists join to text with a comma and no space.
		assertEquals("x,y", converters.convertTo(new String[] { "x", "y" }, String.class));
		// A one-element list converts through its single element.
		assertEquals(Integer.valueOf(7), converters.convertTo(Arrays.asList("7"), Integer.class));
		assertEquals("1,2", converters.convertTo(Arrays.asList(1, 2), String.class));

		Set<Object> set = converters.convertTo(Arrays.asList(1, 2, 1), Set.class);
		// The duplicate 1 is dropped; Set equality does not check order.
		assertEquals(new LinkedHashSet<Object>(Arrays.asList(1, 2)), set);
		assertEquals(ArrayList.class, converters.convertTo(new Integer[] { 4, 5 }, List.class).getClass());
		// A single value becomes a one-element list.
		assertEquals(Arrays.asList(9), converters.convertTo(9, List.class));

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("k", "v");
		String json = converters.convertTo(map, String.class);
		// The map's text form parses back into an equal map.
		assertEquals(map, converters.convertTo(json, Map.class));
		// A map converts to an array or a list of its values.
		assertArrayEquals(new String[] { "v" }, converters.convertTo(map, String[].class));
		assertEquals(Arrays.asList("v"), converters.convertTo(map, List.class));
	}
}
