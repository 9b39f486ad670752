/*
 * Turns any object into its toString text.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Object} to {@link String} converter
 */
public class Object2String extends Converter<Object, String> {

    @Override
    public String convert(Object src, Class<?> toType, String... args) throws ConvertFailException {
        // The text is whatever the object's toString returns, and src must not be null.
        return src.toString();
    }
}
