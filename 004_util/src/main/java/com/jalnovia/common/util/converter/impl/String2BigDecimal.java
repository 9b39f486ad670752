/*
 * Supplies String2Number with BigDecimal parsing and a zero default.
 */
package com.jalnovia.common.util.converter.impl;

import java.math.BigDecimal;

/**
 * {@link String} to {@link BigDecimal} converter
 */
public class String2BigDecimal extends String2Number<BigDecimal> {
    @Override
    protected BigDecimal getPrimitiveDefaultValue() {
        return BigDecimal.ZERO;
    }

    @Override
    protected BigDecimal valueOf(String str) {
        // The written scale is kept, e.g. "1.50" has scale 2.
        return new BigDecimal(str);
    }
}
