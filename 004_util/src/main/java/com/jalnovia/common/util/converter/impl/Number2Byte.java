/*
 * Narrows any Number to a Byte.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Byte} converter
 */
public class Number2Byte extends Converter<Number, Byte> {

    @Override
    public Byte convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Out-of-range values wrap instead of failing, e.g. 300 gives 44 (300 minus 256).
        return src.byteValue();
    }
}
