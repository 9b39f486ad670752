package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.CollectionUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.List;

/**
 * {@link Object} to {@link List} converter
 */
public class Object2List extends Converter<Object, List> {

    /**
     * src is not inspected here, so an array or collection is passed to arrayListOf unchanged.
     */
    @Override
    public List convert(Object src, Class<?> toType, String... args) throws ConvertFailException {
        // A single value becomes a one-element list.
        return CollectionUtil.arrayListOf(src);
    }
}
