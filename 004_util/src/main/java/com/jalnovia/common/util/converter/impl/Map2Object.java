package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Map;

/**
 * {@link Map} to {@link Object} converter
 */
public class Map2Object extends Converter<Map, Object> {

    /**
     * Keys reach the target only where the JSON mapping matches them to its property names.
     */
    @Override
    public Object convert(Map src, Class<?> toType, String... args) throws ConvertFailException {
        // The entries are bound to the target's properties through JSON.
        return JsonUtil.fromJson(toType, JsonUtil.toJson(src));
    }
}
