/*
 * Copies a Timestamp's epoch milliseconds into a java.sql.Date without clearing the time of day.
 * Nanoseconds below one millisecond are lost.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * {@link Timestamp} 到 {@link Date} 转换器
 *
 */
public class Timestamp2SqlDate extends Converter<Timestamp, Date> {
    @Override
    public Date convert(Timestamp src, Class<?> toType, String... args) throws ConvertFailException {
        return new Date(src.getTime());
    }
}
