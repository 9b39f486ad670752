/*
 * Parses JSON text into a HashMap through JsonUtil. The requested toType is ignored, so a caller
 * asking for another Map type still gets a HashMap.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link String} 到 {@link Map} 转换器
 *
 */
public class String2Map extends Converter<String, Map> {
    @Override
    public Map convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        return JsonUtil.fromJson(HashMap.class, src);
    }
}
