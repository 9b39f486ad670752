package com.ai.appframe2.common;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Stand-in for the outside framework's value conversions used by the bean getters; numbers give 0
 * for null.
 */
public class DataType {

	public static String getAsString(Object value) {
		if (value == null) {
			return null;
		}
		return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
	}

	public static long getAsLong(Object value) {
		if (value == null) {
			return 0;
		}
		return value instanceof Number ? ((Number) value).longValue() : new BigDecimal(value.toString().trim()).longValue();
	}

	public static int getAsInt(Object value) {
		return (int) getAsLong(value);
	}

	public static Timestamp getAsDateTime(Object value) {
		if (value == null || value instanceof Timestamp) {
			return (Timestamp) value;
		}
		if (value instanceof Date) {
			return new Timestamp(((Date) value).getTime());
		}
		return Timestamp.valueOf(value.toString().trim());
	}
}
