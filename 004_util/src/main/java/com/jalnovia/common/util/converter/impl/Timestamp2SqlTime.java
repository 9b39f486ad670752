/*
 * Copies a Timestamp's epoch milliseconds into a java.sql.Time, so the date part stays inside the
 * value. Nanoseconds below one millisecond are dropped.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Time;
import java.sql.Timestamp;

/**
 * {@link Timestamp} 到 {@link Time} 转换器
 *
 */
public class Timestamp2SqlTime extends Converter<Timestamp, Time> {
    @Override
    public Time convert(Timestamp src, Class<?> toType, String... args) throws ConvertFailException {
        return new Time(src.getTime());
    }
}
