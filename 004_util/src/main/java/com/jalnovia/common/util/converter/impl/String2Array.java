package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.JsonUtil;
import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

/**
 * {@link String} to {@link Object} array converter
 */
public class String2Array extends Converter<String, Object[]> {

    @Override
    public Object[] convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        // Like String2Collection: bracketed text is a JSON array, other text is split on commas.
        if (StringUtil.isQuoteByIgnoreBlank(src, '[', ']')) {
            // The JSON mapper builds the typed elements directly from the text.
            return (Object[]) JsonUtil.fromJson(toType, src);
        }
        // The split parts go to Converters as a String[], which converts them to toType.
        return (Object[]) Converters.getInstance().convert(StringUtil.splitIgnoreBlank(src), String[].class, toType);
    }
}
