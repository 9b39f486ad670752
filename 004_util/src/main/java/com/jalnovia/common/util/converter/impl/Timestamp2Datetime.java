/*
 * Copies a Timestamp's epoch milliseconds into a plain java.util.Date and drops any nanoseconds
 * below one millisecond. A null source throws NullPointerException.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * {@link Timestamp} 到 {@link Date} 转换器
 *
 */
public class Timestamp2Datetime extends Converter<Timestamp, Date> {
    @Override
    public Date convert(Timestamp src, Class<?> toType, String... args) throws ConvertFailException {
        return new Date(src.getTime());
    }
}
