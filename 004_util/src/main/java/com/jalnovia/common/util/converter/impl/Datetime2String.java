/*
 * Formats a Date as text through DateUtil.format.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.DateUtil;
import com.jalnovia.common.util.converter.ConvertFailException;

import java.util.Date;

/**
 * {@link Date} to {@link String} converter
 */
public class Datetime2String extends DateTimeCastor<Date, String> {

    @Override
    public String convert(Date src, Class<?> toType, String... args) throws ConvertFailException {
        // Pattern and time zone are left wholly to DateUtil.format; nothing from the
        // DateTimeCastor base is used here.
        return DateUtil.format(src);
    }
}
