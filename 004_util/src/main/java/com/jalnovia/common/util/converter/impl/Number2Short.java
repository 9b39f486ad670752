/*
 * Narrows any Number to a Short.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Short} converter
 */
public class Number2Short extends Converter<Number, Short> {

    @Override
    public Short convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Out-of-range values wrap instead of failing, e.g. 70000 gives 4464 (70000 minus 65536).
        return src.shortValue();
    }
}
