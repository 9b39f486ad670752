/*
 * Turns a java.sql.Time into a Timestamp for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Time;
import java.sql.Timestamp;

/**
 * {@link Time} to {@link Timestamp} converter
 */
public class SqlTime2Timestamp extends Converter<Time, Timestamp> {

    @Override
    public Timestamp convert(Time src, Class<?> toType, String... args) throws ConvertFailException {
        // The date part held in the Time's milliseconds carries over unchanged.
        return new Timestamp(src.getTime());
    }
}
