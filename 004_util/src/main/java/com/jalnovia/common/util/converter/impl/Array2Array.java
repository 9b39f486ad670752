package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

import java.lang.reflect.Array;

/**
 * {@link Object} array to {@link Object} array converter
 */
public class Array2Array extends Converter<Object[], Object[]> {

    @Override
    public Object[] convert(Object[] src, Class<?> toType, String... args) throws ConvertFailException {
        // Each element is converted to the target's component type.
        Class<?> componentType = toType.getComponentType();
        // toType must be an array of objects: a non-array or a primitive component fails here.
        Object[] array = (Object[]) Array.newInstance(componentType, src.length);
        for (int i = 0; i < src.length; i++) {
            // Null elements are handed to the converter as they are.
            array[i] = Converters.getInstance().convertTo(src[i], componentType);
        }
        return array;
    }
}
