/*
 * Writes a collection as text.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

import java.util.Collection;

/**
 * {@link Collection} to {@link String} converter
 */
public class Collection2String extends Converter<Collection, String> {

    @Override
    public String convert(Collection src, Class<?> toType, String... args) throws ConvertFailException {
        // The collection is copied to an Object[] and converted through the shared Converters
        // instance, so collections and arrays get the same text form.
        return Converters.getInstance().convert(src.toArray(), Object[].class, String.class);
    }
}
