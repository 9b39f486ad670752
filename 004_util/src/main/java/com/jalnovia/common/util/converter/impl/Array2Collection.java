/*
 * Copies the elements of an object array into a newly created collection whose kind follows the
 * requested target type.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.CollectionUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.util.Arrays;
import java.util.Collection;

/**
 * {@link Object} array to {@link Collection} converter
 */
public class Array2Collection extends Converter<Object[], Collection> {

    @Override
    public Collection convert(Object[] src, Class<?> toType, String... args) throws ConvertFailException {
        // Elements are added as they are, in array order.
        try {
            Collection<Object> collection = CollectionUtil.newCollection(toType);
            // addAll copies the elements, so later changes to array slots do not reach the result.
            collection.addAll(Arrays.asList(src));
            return collection;
        } catch (Exception e) {
            // Any failure while creating or filling the collection is reported as
            // ConvertFailException naming the target type.
            throw new ConvertFailException(e, "Can not create %s", toType.getName());
        }
    }
}
