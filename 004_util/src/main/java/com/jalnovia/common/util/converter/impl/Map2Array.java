package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

import java.util.Map;

/**
 * {@link Map} to {@link Object} array converter
 */
public class Map2Array extends Converter<Map, Object[]> {

    /**
     * Keys are dropped. The values keep the map's iteration order and then go through array
     * conversion.
     */
    @Override
    public Object[] convert(Map src, Class<?> toType, String... args) throws ConvertFailException {
        // The map's values stand for its elements.
        return (Object[]) Converters.getInstance().convert(src.values().toArray(), Object[].class, toType);
    }
}
