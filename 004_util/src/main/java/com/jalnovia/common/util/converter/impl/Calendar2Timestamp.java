/*
 * Turns a Calendar into a java.sql.Timestamp for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * {@link Calendar} to {@link Timestamp} converter
 */
public class Calendar2Timestamp extends Converter<Calendar, Timestamp> {

    @Override
    public Timestamp convert(Calendar src, Class<?> toType, String... args) throws ConvertFailException {
        // The millisecond count is carried over whole; the Calendar's time zone is not kept.
        return new Timestamp(src.getTimeInMillis());
    }
}
