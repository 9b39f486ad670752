package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Map;

/**
 * {@link Map} to {@link Enum} converter
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Map2Enum extends Converter<Map, Enum> {

    // A missing "name" entry becomes the text "null", which valueOf rejects unless a constant has
    // that name.
    @Override
    public Enum convert(Map src, Class<?> toType, String... args) throws ConvertFailException {
        // The constant named by the "name" entry.
        return Enum.valueOf((Class) toType, String.valueOf(src.get("name")));
    }
}
