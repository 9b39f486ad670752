/*
 * Writes a map as JSON text through JsonUtil.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Map;

/**
 * {@link Map} to {@link String} converter
 */
public class Map2String extends Converter<Map, String> {

    @Override
    public String convert(Map src, Class<?> toType, String... args) throws ConvertFailException {
        // This is the same JsonUtil.toJson call that Map2Object uses before binding the text to a
        // target type.
        return JsonUtil.toJson(src);
    }
}
