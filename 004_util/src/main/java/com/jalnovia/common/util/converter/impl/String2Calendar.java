/*
 * Parses date text into a Calendar through DateTimeCastor.toDate.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.ConvertFailException;

import java.util.Calendar;

/**
 * {@link String} to {@link Calendar} converter
 */
public class String2Calendar extends DateTimeCastor<String, Calendar> {

    @Override
    public Calendar convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        if (StringUtil.isBlank(src)) {
            // Blank text gives null rather than a failure.
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // toDate tries its patterns in order and throws ConvertFailException when none reads the
        // whole text.
        calendar.setTime(toDate(src));
        return calendar;
    }
}
