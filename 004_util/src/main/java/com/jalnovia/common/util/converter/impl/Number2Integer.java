/*
 * Narrows any Number to an Integer.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Integer} converter
 */
public class Number2Integer extends Converter<Number, Integer> {

    @Override
    public Integer convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Fractions are dropped and large longs wrap without failing, e.g. 3000000000L gives
        // -1294967296.
        return src.intValue();
    }
}
