/*
 * Gives the instant held by a Calendar as a Date.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Calendar;
import java.util.Date;

/**
 * {@link Calendar} to {@link Date} converter
 */
public class Calendar2Datetime extends Converter<Calendar, Date> {

    @Override
    public Date convert(Calendar src, Class<?> toType, String... args) throws ConvertFailException {
        // A new Date comes back on each call; the Calendar's time zone is dropped and only the
        // instant remains.
        return src.getTime();
    }
}
