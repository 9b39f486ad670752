/*
 * Parses JSON text into whatever class the caller passes as toType. The string must be JSON that
 * fits that type, and args are unused.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link String} 到 {@link Object} 转换器
 *
 */
public class String2Object extends Converter<String, Object> {

    @Override
    public Object convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        return JsonUtil.fromJson(toType, src);
    }

}
