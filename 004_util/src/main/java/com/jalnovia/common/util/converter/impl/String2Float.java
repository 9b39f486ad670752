package com.jalnovia.common.util.converter.impl;

/**
 * {@link String} åˆ?{@link Float} è½¬æ¢å™?
 *
 */
public class String2Float extends String2Number<Float> {
    @Override
    protected Float getPrimitiveDefaultValue() {
        return Float.valueOf(0F);
    }

    @Override
    protected Float valueOf(String str) {
        // Non-numeric text makes Float.valueOf throw NumberFormatException; "1.5" gives 1.5F.
        return Float.valueOf(str);
    }
}
