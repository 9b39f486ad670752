/*
 * Parses text through DateTimeCastor.toDate into a java.sql.Timestamp. Blank text gives null.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;

import java.sql.Timestamp;

/**
 * {@link String} 到 {@link Timestamp} 转换器
 *
 */
public class String2Timestamp extends DateTimeCastor<String, Timestamp> {
    @Override
    public Timestamp convert(String src, Class<?> toType, String... args) {
        if (StringUtil.isBlank(src)) {
            return null;
        }
        // Precision below one millisecond is zero, because the value is built from a Date's
        // milliseconds.
        return new Timestamp(toDate(src).getTime());
    }
}
