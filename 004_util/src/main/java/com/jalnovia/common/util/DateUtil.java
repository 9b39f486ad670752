package com.jalnovia.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Formats with DEFAULT_PATTERN in the default time zone.
	 */
	public static String format(Date date) {
		// A new format per call, because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(DEFAULT_PATTERN).format(date);
	}
}
