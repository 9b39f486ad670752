/*
 * Parses text as a Double for String2Number, which returns 0.0 for blank text aimed at a primitive
 * double.
 */
package com.jalnovia.common.util.converter.impl;

/**
 * {@link String} to {@link Double} converter
 */
public class String2Double extends String2Number<Double> {
    @Override
    protected Double getPrimitiveDefaultValue() {
        return Double.valueOf(0D);
    }

    @Override
    protected Double valueOf(String str) {
        return Double.valueOf(str);
    }
}
