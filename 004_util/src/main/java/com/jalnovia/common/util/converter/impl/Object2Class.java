/*
 * Gives the runtime class of any object.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link Object} to {@link Class} converter
 */
public class Object2Class extends Converter<Object, Class> {

    @Override
    public Class convert(Object src, Class<?> toType, String... args) throws ConvertFailException {
        // The requested target type plays no part here: an ArrayList gives ArrayList.class, not
        // List.class.
        return src.getClass();
    }
}
