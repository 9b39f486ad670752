/*
 * Gives a Date as its epoch milliseconds.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Date;

/**
 * {@link Date} to {@link Long} converter
 */
public class Datetime2Long extends Converter<Date, Long> {

    @Override
    public Long convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // Dates before the epoch start give negative values, e.g. one second earlier gives -1000.
        return src.getTime();
    }
}
