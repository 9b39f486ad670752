/*
 * Formats a Calendar as text through DateUtil.format.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.DateUtil;
import com.jalnovia.common.util.converter.ConvertFailException;

import java.util.Calendar;

/**
 * {@link Calendar} to {@link String} converter
 */
public class Calendar2String extends DateTimeCastor<Calendar, String> {

    @Override
    public String convert(Calendar src, Class<?> toType, String... args) throws ConvertFailException {
        // Only the instant reaches DateUtil.format; the Calendar's own time zone and locale are
        // not passed on.
        return DateUtil.format(src.getTime());
    }
}
