/*
 * Gives a Calendar's instant as a Long.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Calendar;

/**
 * {@link Calendar} to {@link Long} converter
 */
public class Calendar2Long extends Converter<Calendar, Long> {

    /**
     * The value does not depend on the Calendar's time zone, so the epoch start gives 0 in every
     * zone.
     */
    @Override
    public Long convert(Calendar src, Class<?> toType, String... args) throws ConvertFailException {
        // Epoch milliseconds.
        return src.getTimeInMillis();
    }
}
