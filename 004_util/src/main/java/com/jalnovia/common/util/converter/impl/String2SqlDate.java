/*
 * Parses text through DateTimeCastor.toDate and wraps the resulting milliseconds in a
 * java.sql.Date. Blank text gives null.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;

import java.sql.Date;

/**
 * {@link String} 到 {@link Date} 转换器
 *
 */
public class String2SqlDate extends DateTimeCastor<String, Date> {
    @Override
    public Date convert(String src, Class<?> toType, String... args) {
        if (StringUtil.isBlank(src)) {
            return null;
        }
        // The millisecond value is passed on unchanged, so any time of day from toDate stays
        // inside the SQL date.
        return new Date(toDate(src).getTime());
    }
}
