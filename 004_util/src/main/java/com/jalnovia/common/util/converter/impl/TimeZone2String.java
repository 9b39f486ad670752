/*
 * Returns the time zone's ID, the form String2TimeZone turns back into a TimeZone. A null zone
 * throws NullPointerException.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.Converter;

import java.util.TimeZone;

/**
 * {@link TimeZone} 到 {@link String} 转换器
 *
 */
public class TimeZone2String extends Converter<TimeZone, String> {
    @Override
    public String convert(TimeZone src, Class<?> toType, String... args) {
        return src.getID();
    }
}
