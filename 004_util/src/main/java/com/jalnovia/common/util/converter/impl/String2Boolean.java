/*
 * Reads a fixed set of yes/no words as a Boolean, failing on anything else.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Arrays;
import java.util.List;

/**
 * {@link String} to {@link Boolean} converter
 */
public class String2Boolean extends Converter<String, Boolean> {

    /**
     * Words are compared after trimming and lowercasing, so " Yes " and "ON" count as true.
     */
    private static final List<String> TRUE_WORDS = Arrays.asList("true", "1", "yes", "y", "on");
    private static final List<String> FALSE_WORDS = Arrays.asList("false", "0", "no", "n", "off");

    @Override
    public Boolean convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        // Blank text is the primitive default or null; words other than these fail.
        if (StringUtil.isBlank(src)) {
            // A blank value gives FALSE for boolean.class, which cannot hold null, and null for
            // Boolean.class.
            return toType.isPrimitive() ? Boolean.FALSE : null;
        }
        String s = src.trim().toLowerCase();
        if (TRUE_WORDS.contains(s)) {
            return Boolean.TRUE;
        }
        if (FALSE_WORDS.contains(s)) {
            return Boolean.FALSE;
        }
        // Any other word, e.g. "2" or "maybe", fails instead of defaulting to false.
        throw new ConvertFailException(null, "'%s' is not a boolean", src);
    }
}
