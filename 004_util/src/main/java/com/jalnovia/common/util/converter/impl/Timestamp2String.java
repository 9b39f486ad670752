/*
 * Formats a Timestamp as text. It copies the milliseconds into a java.util.Date and hands that to
 * the one-argument DateUtil.format.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.DateUtil;

import java.sql.Timestamp;
import java.util.Date;

/**
 * {@link Timestamp} 到 {@link String} 转换器
 *
 */
public class Timestamp2String extends DateTimeCastor<Timestamp, String> {
    @Override
    public String convert(Timestamp src, Class<?> toType, String... args) {
        return DateUtil.format(new Date(src.getTime()));
    }
}
