package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

/**
 * {@link Character} to {@link Number} converter
 */
public class Character2Number extends Converter<Character, Number> {

    /**
     * For example 'A' gives 65, which Converters then turns into the requested number type.
     */
    @Override
    public Number convert(Character src, Class<?> toType, String... args) throws ConvertFailException {
        // The character's code, in the target's number type.
        return (Number) Converters.getInstance().convertTo((int) src.charValue(), toType);
    }
}
