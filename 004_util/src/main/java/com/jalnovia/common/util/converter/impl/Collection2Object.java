package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

import java.util.Collection;

/**
 * {@link Collection} to {@link Object} converter
 */
public class Collection2Object extends Converter<Collection, Object> {

    /**
     * The first element is the one the iterator yields first, which for a HashSet has no fixed
     * order.
     */
    @Override
    public Object convert(Collection src, Class<?> toType, String... args) throws ConvertFailException {
        // The first element stands for the collection; an empty one gives null.
        return src.isEmpty() ? null : Converters.getInstance().convertTo(src.iterator().next(), toType);
    }
}
