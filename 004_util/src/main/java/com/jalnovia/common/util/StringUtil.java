package com.jalnovia.common.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence cs) {
		return !isEmpty(cs);
	}

	/**
	 * Null, empty or whitespace only.
	 */
	public static boolean isBlank(CharSequence cs) {
		// trim drops every character up to a space, control characters included.
		return cs == null || cs.toString().trim().isEmpty();
	}

	/**
	 * True when the text, with surrounding blanks ignored, starts with left and ends with right.
	 */
	public static boolean isQuoteByIgnoreBlank(CharSequence cs, char left, char right) {
		if (cs == null) {
			return false;
		}
		String s = cs.toString().trim();
		// Needs two characters, so a lone quote character is not quoted text.
		return s.length() > 1 && s.charAt(0) == left && s.charAt(s.length() - 1) == right;
	}

	/**
	 * Splits on commas, trims each part and drops the blank ones: " a, ,b " gives [a, b].
	 */
	public static String[] splitIgnoreBlank(String s) {
		List<String> parts = new ArrayList<String>();
		if (s != null) {
			// Null gives an empty array; empty parts between commas are dropped.
			for (String part : s.split(",")) {
				if (!isBlank(part)) {
					parts.add(part.trim());
				}
			}
		}
		return parts.toArray(new String[parts.size()]);
	}
}
