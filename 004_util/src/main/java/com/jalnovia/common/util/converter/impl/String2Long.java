/*
 * Parses text as a Long for String2Number, which gives 0 for blank text aimed at a primitive long.
 */
package com.jalnovia.common.util.converter.impl;

/**
 * {@link String} to {@link Long} converter
 */
public class String2Long extends String2Number<Long> {
    @Override
    protected Long getPrimitiveDefaultValue() {
        return Long.valueOf(0L);
    }

    @Override
    protected Long valueOf(String str) {
        return Long.valueOf(str);
    }
}
