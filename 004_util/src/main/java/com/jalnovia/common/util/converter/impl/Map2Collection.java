package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

import java.util.Collection;
import java.util.Map;

/**
 * {@link Map} to {@link Collection} converter
 */
public class Map2Collection extends Converter<Map, Collection> {

    /**
     * Keys are dropped. The values view goes to Converters as a Collection, so toType decides the
     * implementation.
     */
    @Override
    public Collection convert(Map src, Class<?> toType, String... args) throws ConvertFailException {
        // The map's values stand for its elements.
        return (Collection) Converters.getInstance().convert(src.values(), Collection.class, toType);
    }
}
