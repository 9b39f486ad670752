/*
 * Returns a Timestamp's epoch milliseconds. Timestamp.getTime includes the whole-millisecond part
 * of its nanoseconds.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.Converter;

import java.sql.Timestamp;

/**
 * {@link Timestamp} 到 {@link Long} 转换器
 *
 */
public class Timestamp2Long extends Converter<Timestamp, Long> {
    @Override
    public Long convert(Timestamp src, Class<?> toType, String... args) {
        return src.getTime();
    }
}
