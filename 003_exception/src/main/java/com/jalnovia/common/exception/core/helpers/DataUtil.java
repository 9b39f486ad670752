/*
 * Converts loosely typed parameter values to primitives. Number and Boolean instances are read
 * directly; anything else goes through toString, is trimmed, then parsed.
 */
package com.jalnovia.common.exception.core.helpers;

/**
 * 功能：参数值类型转换；null 转为 false、0 或 null
 */
public class DataUtil {

	public static boolean getAsBoolean(Object value) {
		if (value == null) {
			return false;
		}
		// Parsing ignores case, so " TRUE " gives true, while "yes" or "1" gives false.
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(value.toString().trim());
	}

	public static short getAsShort(Object value) {
		// The narrowing cast wraps out-of-range values, so 70000 becomes 4464.
		return (short) getAsLong(value);
	}

	public static int getAsInt(Object value) {
		return (int) getAsLong(value);
	}

	public static long getAsLong(Object value) {
		if (value == null) {
			return 0L;
		}
		// A decimal string such as "1.5" throws NumberFormatException, while a Double 1.9
		// truncates to 1.
		return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
	}

	public static float getAsFloat(Object value) {
		return (float) getAsDouble(value);
	}

	public static double getAsDouble(Object value) {
		if (value == null) {
			return 0D;
		}
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	public static String getAsString(Object value) {
		return value == null ? null : value.toString();
	}
}
