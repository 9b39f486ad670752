/*
 * Turns a java.sql.Date into a Timestamp for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * {@link Date} to {@link Timestamp} converter
 */
public class SqlDate2Timestamp extends Converter<Date, Timestamp> {

    @Override
    public Timestamp convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // Any time of day stored in the java.sql.Date's milliseconds carries over unchanged.
        return new Timestamp(src.getTime());
    }
}
