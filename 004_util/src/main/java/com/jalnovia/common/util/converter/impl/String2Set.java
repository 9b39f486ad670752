/*
 * Parses JSON text into a Set through JsonUtil, always asking for Set.class whatever toType is.
 * The concrete Set class is therefore whatever JsonUtil chooses.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Set;

/**
 * {@link String} 到 {@link Set} 转换器
 *
 */
public class String2Set extends Converter<String, Set> {

    @Override
    public Set convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        return JsonUtil.fromJson(Set.class, src);
    }
}
