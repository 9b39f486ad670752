package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

/**
 * {@link Object} array to {@link Object} converter
 */
public class Array2Object extends Converter<Object[], Object> {

    /**
     * Later elements are ignored. The first one goes back through Converters, so its own converter
     * decides the result.
     */
    @Override
    public Object convert(Object[] src, Class<?> toType, String... args) throws ConvertFailException {
        // The first element stands for the array; an empty array gives null.
        return src.length == 0 ? null : Converters.getInstance().convertTo(src[0], toType);
    }
}
