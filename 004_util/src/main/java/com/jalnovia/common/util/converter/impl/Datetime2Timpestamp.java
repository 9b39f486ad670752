/*
 * Turns a Date into a java.sql.Timestamp for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * {@link Date} to {@link Timestamp} converter
 */
public class Datetime2Timpestamp extends Converter<Date, Timestamp> {

    @Override
    public Timestamp convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // Only milliseconds carry over, so a Timestamp passed in loses nanos finer than one
        // millisecond.
        return new Timestamp(src.getTime());
    }
}
