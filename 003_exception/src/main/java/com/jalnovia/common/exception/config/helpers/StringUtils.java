package com.jalnovia.common.exception.config.helpers;

import com.jalnovia.common.exception.config.ConfigConst;

/**
 * 功能：字符串及缓存key工具类
 */
public class StringUtils {

	/**
	 * null and "" are empty.
	 */
	public static boolean isEmptyString(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmptyString(str);
	}

	/**
	 * Joins the parts with "_"; a null part is written as "null", the same for the loader and the
	 * reader of a cache.
	 */
	public static String getCacheKey(String... parts) {
		// No parts give the empty key; parts holding "_" can meet: ("A_B", "C") and ("A", "B_C")
		// both give "A_B_C".
		StringBuilder sbud = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sbud.append(ConfigConst.Symbol.UNDERLINE);
			}
			sbud.append(parts[i]);
		}
		return sbud.toString();
	}

	public static String getCacheKey(String prefix, long id) {
		// ("DEF", 12L) gives "DEF_12".
		return getCacheKey(prefix, String.valueOf(id));
	}
}
