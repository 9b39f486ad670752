package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;
import com.jalnovia.common.util.converter.Converters;

/**
 * {@link Boolean} to {@link Number} converter
 */
public class Boolean2Number extends Converter<Boolean, Number> {

    /**
     * The int 1 or 0 goes back through Converters, so the converter for toType decides the number
     * class.
     */
    @Override
    public Number convert(Boolean src, Class<?> toType, String... args) throws ConvertFailException {
        // true is 1 and false is 0, in the target's number type.
        return (Number) Converters.getInstance().convertTo(src ? 1 : 0, toType);
    }
}
