/*
 * Turns a Number into a Calendar for that instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Calendar;

/**
 * {@link Number} to {@link Calendar} converter
 */
public class Number2Calendar extends Converter<Number, Calendar> {

    @Override
    public Calendar convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Read as epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        // longValue drops any fraction, so 1.9 gives 1 millisecond after the epoch.
        calendar.setTimeInMillis(src.longValue());
        // The result is a fresh Calendar in the default time zone.
        return calendar;
    }
}
