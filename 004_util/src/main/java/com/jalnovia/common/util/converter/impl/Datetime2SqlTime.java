/*
 * Turns a Date into a java.sql.Time for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Time;
import java.util.Date;

/**
 * {@link Date} to {@link Time} converter
 */
public class Datetime2SqlTime extends Converter<Date, Time> {

    @Override
    public Time convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // The date part is not cleared, only hidden by java.sql.Time's text form.
        return new Time(src.getTime());
    }
}
