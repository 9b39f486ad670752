/*
 * Turns a Number into a Timestamp for that instant.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Timestamp;

/**
 * {@link Number} to {@link Timestamp} converter
 */
public class Number2Timestamp extends Converter<Number, Timestamp> {

    @Override
    public Timestamp convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // The number is read as epoch milliseconds, and longValue drops fractions, e.g. 1.9 gives
        // 1 ms.
        return new Timestamp(src.longValue());
    }
}
