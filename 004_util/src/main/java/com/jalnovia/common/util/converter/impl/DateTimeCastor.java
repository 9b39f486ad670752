package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.DateUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the converters between text and dates. toDate reads what DateUtil.format writes, the
 * shorter and the compact forms of it.
 */
public abstract class DateTimeCastor<F, T> extends Converter<F, T> {

	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss.SSS", DateUtil.DEFAULT_PATTERN,
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd", "HH:mm:ss" };

	protected Date toDate(String src) {
		String text = src.trim();
		for (String pattern : PATTERNS) {
			// A new format is made for each pattern and call because SimpleDateFormat is not
			// thread-safe.
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			// Non-lenient, so out-of-range fields such as month 13 fail instead of rolling over.
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = format.parse(text, pos);
			// The whole text must be consumed, so a shorter pattern cannot accept a prefix and
			// drop the rest.
			if (date != null && pos.getIndex() == text.length()) {
				return date;
			}
		}
		throw new ConvertFailException(null, "Unparseable date: '%s'", src);
	}
}
