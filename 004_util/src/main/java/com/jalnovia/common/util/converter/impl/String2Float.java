/*
 * Supplies the two hooks String2Number needs for Float: zero as the default and parsing through
 * Float.valueOf.
 */
package com.jalnovia.common.util.converter.impl;

/**
 * {@link String} 到 {@link Float} 转换器
 *
 */
public class String2Float extends String2Number<Float> {
    @Override
    protected Float getPrimitiveDefaultValue() {
        return Float.valueOf(0F);
    }

    @Override
    protected Float valueOf(String str) {
        // Float.valueOf throws NumberFormatException for text such as "abc".
        return Float.valueOf(str);
    }
}
