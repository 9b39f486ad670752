package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Number} to {@link Enum} converter
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Number2Enum extends Converter<Number, Enum> {

    @Override
    public Enum convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // Read as the ordinal; one past the last constant fails.
        return (Enum) toType.getEnumConstants()[src.intValue()];
    }
}
