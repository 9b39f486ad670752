package com.ai.appframe2.util;

/**
 * Stand-in for the outside framework's string helpers.
 */
public class StringUtils {

	public static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}
}
