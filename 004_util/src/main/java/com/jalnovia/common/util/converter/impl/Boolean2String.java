/*
 * Turns a Boolean into the text "true" or "false".
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Boolean} to {@link String} converter
 */
public class Boolean2String extends Converter<Boolean, String> {

    @Override
    public String convert(Boolean src, Class<?> toType, String... args) throws ConvertFailException {
        // src must not be null, since toString is called on it directly.
        return src.toString();
    }
}
