/*
 * Maps a time zone ID string to a TimeZone and returns null for blank text.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.Converter;

import java.util.TimeZone;

/**
 * {@link String} 到 {@link TimeZone} 转换器
 *
 */
public class String2TimeZone extends Converter<String, TimeZone> {
    @Override
    public TimeZone convert(String src, Class<?> toType, String... args) {
        if (StringUtil.isBlank(src)) {
            return null;
        }
        // TimeZone.getTimeZone does not fail on unknown IDs; it falls back to GMT, so a mistyped
        // ID yields GMT rather than an error.
        return TimeZone.getTimeZone(src);
    }
}
