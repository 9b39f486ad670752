package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.Converter;

import java.util.TimeZone;

/**
 * {@link TimeZone} åˆ?{@link String} è½¬æ¢å™?
 *
 */
public class TimeZone2String extends Converter<TimeZone, String> {
    @Override
    public String convert(TimeZone src, Class<?> toType, String... args) {
        // The zone ID, which String2TimeZone turns back into the same zone.
        return src.getID();
    }
}
