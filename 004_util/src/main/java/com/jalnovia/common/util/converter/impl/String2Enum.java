package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link String} to {@link Enum} converter
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class String2Enum extends Converter<String, Enum> {

    @Override
    public Enum convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        // Blank text gives null; a name that is no constant fails.
        if (StringUtil.isBlank(src)) {
            return null;
        }
        // toType must be an enum class; the raw cast lets one converter serve every enum. The
        // match is exact and case-sensitive, so " HIGH " matches HIGH and "high" does not.
        return Enum.valueOf((Class) toType, src.trim());
    }
}
