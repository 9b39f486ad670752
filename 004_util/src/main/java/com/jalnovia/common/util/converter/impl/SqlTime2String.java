/*
 * Formats a java.sql.Time as text through DateUtil.format.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.DateUtil;
import com.jalnovia.common.util.converter.ConvertFailException;

import java.sql.Time;

/**
 * {@link Time} to {@link String} converter
 */
public class SqlTime2String extends DateTimeCastor<Time, String> {

    @Override
    public String convert(Time src, Class<?> toType, String... args) throws ConvertFailException {
        // The full stored instant is passed on, including the date part that Time's own text form
        // hides.
        return DateUtil.format(src);
    }
}
