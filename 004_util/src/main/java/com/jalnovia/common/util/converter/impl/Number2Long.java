/*
 * Turns any Number into a Long.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Long} converter
 */
public class Number2Long extends Converter<Number, Long> {

    @Override
    public Long convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Fractions are cut toward zero, e.g. -2.9 gives -2; a BigInteger beyond 64 bits keeps
        // only its low bits.
        return src.longValue();
    }
}
