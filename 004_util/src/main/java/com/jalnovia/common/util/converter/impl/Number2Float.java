/*
 * Turns any Number into a Float.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Float} converter
 */
public class Number2Float extends Converter<Number, Float> {

    @Override
    public Float convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Float holds 24 significant bits, so integers above 16777216 may round, e.g. 16777217
        // gives 16777216.0.
        return src.floatValue();
    }
}
