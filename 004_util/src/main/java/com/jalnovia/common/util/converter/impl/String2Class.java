/*
 * Loads the class named by a string.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * {@link String} to {@link Class} converter
 */
public class String2Class extends Converter<String, Class> {

    @Override
    public Class convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        try {
            // The name is trimmed, then loaded and initialised through the current thread's
            // context class loader; nested classes need the binary name, e.g. java.util.Map$Entry.
            return Class.forName(src.trim(), true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            // The error reports the name untrimmed.
            throw new ConvertFailException("No class named " + src, e);
        }
    }
}
