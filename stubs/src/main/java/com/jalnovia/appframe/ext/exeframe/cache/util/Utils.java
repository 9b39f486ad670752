package com.jalnovia.appframe.ext.exeframe.cache.util;

/**
 * Stand-in for the outside cache framework's small helpers.
 */
public class Utils {

	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public static String join(Object[] parts, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			sb.append(i == 0 ? "" : separator).append(parts[i]);
		}
		return sb.toString();
	}
}
