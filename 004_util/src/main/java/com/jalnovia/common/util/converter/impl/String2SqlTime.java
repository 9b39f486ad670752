/*
 * Parses text through DateTimeCastor.toDate and wraps the resulting milliseconds in a
 * java.sql.Time. Blank text gives null.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;

import java.sql.Time;

/**
 * {@link String} 到 {@link Time} 转换器
 *
 */
public class String2SqlTime extends DateTimeCastor<String, Time> {
    @Override
    public Time convert(String src, Class<?> toType, String... args) {
        if (StringUtil.isBlank(src)) {
            return null;
        }
        // The full millisecond value is kept, so the date part from toDate remains inside the Time
        // object.
        return new Time(toDate(src).getTime());
    }
}
