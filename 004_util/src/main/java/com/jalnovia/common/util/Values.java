package com.jalnovia.common.util;

import com.jalnovia.common.util.converter.Converters;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Helpers over values of any shape: an array, a collection or a map (its values) counts its
 * elements, any other value is one element.
 */
public class Values {

	@SuppressWarnings("unchecked")
	public static <T> T defaultIfNull(Object value, T defaultValue) {
		// Unchecked: a value of the wrong type fails with ClassCastException where the caller uses
		// it.
		return value == null ? defaultValue : (T) value;
	}

	/**
	 * Converts through the shared Converters; a null value, or one that converts to null, gives the
	 * default.
	 */
	public static <T> T convert(Object value, Class<T> toType, T defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		// A converter result of null also gives the default.
		return defaultIfNull(Converters.getInstance().convertTo(value, toType), defaultValue);
	}

	public static int length(Object value) {
		if (value == null) {
			return 0;
		}
		// Covers primitive arrays too.
		if (value.getClass().isArray()) {
			return Array.getLength(value);
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).size();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).size();
		}
		// Any other value counts as one, a string included, so length("") is 1; isEmpty checks
		// text first.
		return 1;
	}

	/**
	 * Calls each once per element, as many times as length counts.
	 */
	@SuppressWarnings("unchecked")
	public static <T> void each(Object value, Each<T> each) {
		int length = length(value);
		if (length == 0) {
			return;
		}
		if (value.getClass().isArray()) {
			for (int i = 0; i < length; i++) {
				each.invoke(i, (T) Array.get(value, i), length);
			}
			return;
		}
		// A map passes only its values, numbered in its iteration order.
		Collection<?> eles = value instanceof Map ? ((Map<?, ?>) value).values()
				: value instanceof Collection ? (Collection<?>) value : null;
		if (eles == null) {
			// A single value is passed with index 0 and length 1.
			each.invoke(0, (T) value, 1);
			return;
		}
		int i = 0;
		for (Object ele : eles) {
			each.invoke(i++, (T) ele, length);
		}
	}

	/**
	 * Null, an empty text, or a value with no elements.
	 */
	public static boolean isEmpty(Object value) {
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() == 0;
		}
		return length(value) == 0;
	}
}
