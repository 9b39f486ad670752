/*
 * Wraps a Date in a new Calendar for the same instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Calendar;
import java.util.Date;

/**
 * {@link Date} to {@link Calendar} converter
 */
public class Datetime2Calendar extends Converter<Date, Calendar> {

    @Override
    public Calendar convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // Each call gives a fresh Calendar in the default time zone and locale, and the caller
        // owns it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(src);
        return calendar;
    }
}
