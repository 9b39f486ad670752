package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.CollectionUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Collection;

/**
 * {@link Collection} to {@link Collection} converter
 */
public class Collection2Collection extends Converter<Collection, Collection> {

    /**
     * Elements are added in src's iteration order. A Set target collapses duplicate elements.
     */
    @Override
    public Collection convert(Collection src, Class<?> toType, String... args) throws ConvertFailException {
        // Elements are copied as they are into a new collection of the target type.
        try {
            Collection<Object> collection = CollectionUtil.newCollection(toType);
            collection.addAll(src);
            return collection;
        } catch (Exception e) {
            // Errors while adding elements, not only while creating the collection, get this
            // message too.
            throw new ConvertFailException(e, "Can not create %s", toType.getName());
        }
    }
}
