/*
 * Parameter selection that yields the message recorded in the given ThrowableInfo, which must be
 * non-null for the call to succeed.
 */
package com.jalnovia.common.exception.core.param.impl;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.param.IParamSelection;

/**
 * 功能：根据异常信息得到异常信息的选择实现方式<br>
 * @Package:com.jalnovia.common.exception.core.param.impl.MessageSelectionImpl.java
 */
public class MessageSelectionImpl implements IParamSelection {

	@Override
	public String getValue(ThrowableInfo info) {
		return info.getMessage();
	}

}
