/*
 * Returns the code carried by a BaseException, ignoring classCode; any other throwable type raises
 * ClassCastException at the cast.
 */
package com.jalnovia.common.exception.core.custom.code;

import com.jalnovia.common.exception.core.custom.ICodeSelection;
import com.jalnovia.common.exception.core.spi.BaseException;

/**
 * 获取自定义异常编码
 */
public class ExceCodeSelectionImpl implements ICodeSelection {

	public String getCode(String classCode, Throwable t) {
		return ((BaseException) t).getExceCode();
	}

}
