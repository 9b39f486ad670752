/*
 * Turns a string into its first character. Any further characters are dropped, and an empty string
 * makes charAt throw StringIndexOutOfBoundsException.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link String} 到 {@link Character} 转换器
 *
 */
public class String2Character extends Converter<String, Character> {

    @Override
    public Character convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        return src.charAt(0);
    }

}
