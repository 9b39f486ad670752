/*
 * Turns a Timestamp into a Calendar holding the same instant, in the default time zone and locale.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * {@link Timestamp} to {@link Calendar} converter
 */
public class Timestamp2Calendar extends Converter<Timestamp, Calendar> {

    @Override
    public Calendar convert(Timestamp src, Class<?> toType, String... args) throws ConvertFailException {
        Calendar calendar = Calendar.getInstance();
        // Only whole milliseconds carry over, and getTime on a null src throws
        // NullPointerException.
        calendar.setTimeInMillis(src.getTime());
        return calendar;
    }
}
