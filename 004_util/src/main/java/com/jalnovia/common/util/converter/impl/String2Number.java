package com.jalnovia.common.util.converter.impl;

import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.converter.ConvertFailException;
import com.jalnovia.common.util.converter.Converter;

/**
 * Base of the converters from text to a number: blank text gives the primitive default for a
 * primitive target and null otherwise; text that is no number fails.
 */
public abstract class String2Number<T> extends Converter<String, T> {

	@Override
	public T convert(String src, Class<?> toType, String... args) throws ConvertFailException {
		if (StringUtil.isBlank(src)) {
			// int, long and double targets get zero, so unboxing never meets null; wrapper targets
			// get null.
			return toType.isPrimitive() ? getPrimitiveDefaultValue() : null;
		}
		try {
			// Trimmed first, so " 12 " reads as 12.
			return valueOf(src.trim());
		} catch (NumberFormatException e) {
			// Only NumberFormatException is turned into ConvertFailException; the message shows
			// the untrimmed text.
			throw new ConvertFailException(e, "'%s' is not a number of type %s", src, toType.getName());
		}
	}

	protected abstract T getPrimitiveDefaultValue();

	protected abstract T valueOf(String str);
}
