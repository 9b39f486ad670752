package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Character} converter
 */
public class Number2Char extends Converter<Number, Character> {

    /**
     * Codes above 65535 wrap, so 65601 gives 'A'. Fractions are dropped first.
     */
    @Override
    public Character convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // The character with this code.
        return (char) src.intValue();
    }
}
