/*
 * Parses text into a java.util.Date through toDate, inherited from DateTimeCastor, and treats
 * blank input as no value.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;

import java.util.Date;

/**
 * {@link String} 到 {@link Date} 转换器
 *
 */
public class String2Datetime extends DateTimeCastor<String, Date> {
    @Override
    public Date convert(String src, Class<?> toType, String... args) {
        // Blank text yields null and never reaches toDate.
        if (StringUtil.isBlank(src)) {
            return null;
        }
        return toDate(src);
    }
}
