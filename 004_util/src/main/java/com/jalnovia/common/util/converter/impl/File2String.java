/*
 * Gives a File as its absolute path text.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.io.File;

/**
 * {@link File} to {@link String} converter
 */
public class File2String extends Converter<File, String> {

    @Override
    public String convert(File src, Class<?> toType, String... args) throws ConvertFailException {
        // A relative path is resolved against the working directory, and the file need not exist.
        return src.getAbsolutePath();
    }
}
