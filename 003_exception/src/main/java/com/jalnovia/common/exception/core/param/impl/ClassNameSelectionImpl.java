/*
 * Parameter selection that yields the class name recorded in the given ThrowableInfo, which must
 * be non-null for the call to succeed.
 */
package com.jalnovia.common.exception.core.param.impl;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.param.IParamSelection;

/**
 * 功能：根据异常信息得到异常类名的选择实现方式<br>
 * @Package:com.jalnovia.common.exception.core.param.impl.ClassNameSelectionImpl.java
 */
public class ClassNameSelectionImpl implements IParamSelection {

	@Override
	public String getValue(ThrowableInfo info) {
		return info.getClassName();
	}
}
