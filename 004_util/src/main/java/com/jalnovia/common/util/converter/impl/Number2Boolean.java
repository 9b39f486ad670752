package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Boolean} converter
 */
public class Number2Boolean extends Converter<Number, Boolean> {

    /**
     * Compared as a double, so 0.0 and -0.0 are false and NaN is true.
     */
    @Override
    public Boolean convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Zero is false, any other value true.
        return src.doubleValue() != 0;
    }
}
