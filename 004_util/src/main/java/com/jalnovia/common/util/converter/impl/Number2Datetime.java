package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Date;

/**
 * {@link Number} to {@link Date} converter
 */
public class Number2Datetime extends Converter<Number, Date> {

    /**
     * longValue drops the fraction. Negative values give instants before the epoch.
     */
    @Override
    public Date convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Read as epoch milliseconds.
        return new Date(src.longValue());
    }
}
