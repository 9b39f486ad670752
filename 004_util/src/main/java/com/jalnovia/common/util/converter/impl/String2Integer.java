/*
 * Parses text as an Integer for String2Number: blank text gives 0 for int, while text such as
 * "1.5" or "3000000000" fails.
 */
package com.jalnovia.common.util.converter.impl;

/**
 * {@link String} to {@link Integer} converter
 */
public class String2Integer extends String2Number<Integer> {
    @Override
    protected Integer getPrimitiveDefaultValue() {
        return Integer.valueOf(0);
    }

    @Override
    protected Integer valueOf(String str) {
        return Integer.valueOf(str);
    }
}
