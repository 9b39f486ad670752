/*
 * Turns a string into a collection in one of two ways: bracketed text is read as JSON into the
 * requested type, and any other text is split into a list.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.CollectionUtil;
import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Collection;

/**
 * {@link String} 到 {@link Collection} 转换器
 *
 */
public class String2Collection extends Converter<String, Collection> {

    @Override
    public Collection convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        // Only this branch uses toType, which JsonUtil receives as the class to build.
        if (StringUtil.isQuoteByIgnoreBlank(src, '[', ']')) {
            return (Collection) JsonUtil.fromJson(toType, src);
        }
        // Text that is not bracketed never reaches the JSON parser, so the result comes from
        // CollectionUtil.toList whatever toType asks for.
        return CollectionUtil.toList(StringUtil.splitIgnoreBlank(src));
    }
}
