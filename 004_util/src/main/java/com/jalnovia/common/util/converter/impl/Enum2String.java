/*
 * Gives an enum constant's declared name as text.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Enum} to {@link String} converter
 */
public class Enum2String extends Converter<Enum, String> {

    @Override
    public String convert(Enum src, Class<?> toType, String... args) throws ConvertFailException {
        // name() ignores any toString override, so Enum.valueOf reads the text back.
        return src.name();
    }
}
