package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Class} to {@link String} converter
 */
public class Class2String extends Converter<Class, String> {

    /**
     * Array and nested classes keep their binary form, such as "[I" or "Outer$Inner".
     */
    @Override
    public String convert(Class src, Class<?> toType, String... args) throws ConvertFailException {
        // The binary name, which String2Class loads back.
        return src.getName();
    }
}
