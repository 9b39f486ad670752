package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

/**
 * {@link Object} array to {@link String} converter
 */
public class Array2String extends Converter<Object[], String> {

    @Override
    public String convert(Object[] src, Class<?> toType, String... args) throws ConvertFailException {
        // Elements joined by commas, which String2Array splits on.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            // There is no comma before the first element, so an empty array gives an empty string
            // and one element gives its text alone.
            if (i > 0) {
                sb.append(',');
            }
            sb.append(Converters.getInstance().convertToString(src[i]));
        }
        return sb.toString();
    }
}
