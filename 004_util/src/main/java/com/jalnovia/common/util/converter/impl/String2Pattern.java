/*
 * Compiles text into a regex Pattern. Any exception from Pattern.compile, such as bad syntax,
 * becomes a ConvertFailException whose message holds the offending text.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.regex.Pattern;

/**
 * {@link String} 到 {@link Pattern} 转换器
 *
 */
public class String2Pattern extends Converter<String, Pattern> {

    @Override
    public Pattern convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        try {
            return Pattern.compile(src);
        } catch (Exception e) {
            // The original exception is kept as the cause, so details such as the syntax error
            // position stay available.
            throw new ConvertFailException("Error regex: " + src, e);
        }
    }
}
