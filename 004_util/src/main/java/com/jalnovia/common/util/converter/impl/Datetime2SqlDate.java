/*
 * Turns a Date into a java.sql.Date for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Date;

/**
 * {@link Date} to {@link java.sql.Date} converter
 */
public class Datetime2SqlDate extends Converter<Date, java.sql.Date> {

    @Override
    public java.sql.Date convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // The time of day is not cleared, only hidden by java.sql.Date's text form.
        return new java.sql.Date(src.getTime());
    }
}
