/*
 * Resolves a path string to a File by delegating to FileUtil.findFile. toType and args play no
 * part, so the lookup rules and the outcome for a missing file are FileUtil's.
 */
package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.FileUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

import java.io.File;

/**
 * {@link String} 到 {@link File} 转换器
 *
 */
public class String2File extends Converter<String, File> {

    @Override
    public File convert(String src, Class<?> toType, String... args) throws ConvertFailException {
        return FileUtil.findFile(src);
    }

}
