/*
 * Supplies String2Number with the Short hooks: zero as the default and Short.valueOf parsing,
 * which throws NumberFormatException for out-of-range text such as "40000".
 */
package com.jalnovia.common.util.converter.impl;

/**
 * {@link String} 到 {@link Short} 转换器
 *
 */
public class String2Short extends String2Number<Short> {
    @Override
    protected Short getPrimitiveDefaultValue() {
        return Short.valueOf((short) 0);
    }

    @Override
    protected Short valueOf(String str) {
        return Short.valueOf(str);
    }
}
