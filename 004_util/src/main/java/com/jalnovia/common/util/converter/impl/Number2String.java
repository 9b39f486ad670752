package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.math.BigDecimal;

/**
 * {@link Number} to {@link String} converter
 */
public class Number2String extends Converter<Number, String> {

    /**
     * Other numbers use toString, so a large double such as 1.0E10 keeps its exponent.
     */
    @Override
    public String convert(Number src, Class<?> toType, String... args) throws ConvertFailException {
        // A BigDecimal is written without an exponent.
        return src instanceof BigDecimal ? ((BigDecimal) src).toPlainString() : src.toString();
    }
}
