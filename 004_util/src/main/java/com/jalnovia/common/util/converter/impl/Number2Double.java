/*
 * Widens any Number to a Double.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Double} converter
 */
public class Number2Double extends Converter<Number, Double> {

    @Override
    public Double convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Longs above 2^53 may lose digits, e.g. 9007199254740993 gives 9007199254740992.0.
        return src.doubleValue();
    }
}
