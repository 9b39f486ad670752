package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

/**
 * {@link Enum} to {@link Number} converter
 */
public class Enum2Number extends Converter<Enum, Number> {

    /**
     * Ordinals follow declaration order, so reordering or inserting constants changes numbers that
     * are already stored.
     */
    @Override
    public Number convert(Enum src, Class<?> toType, String... args) throws ConvertFailException {
        // The ordinal, which Number2Enum turns back into the constant.
        return (Number) Converters.getInstance().convertTo(src.ordinal(), toType);
    }
}
