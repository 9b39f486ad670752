/*
 * Uses a BaseException's own code directly; other throwables fall back to matching their message
 * against the rules for classCode.
 */
package com.jalnovia.common.exception.core.custom.code;

import com.jalnovia.common.exception.core.spi.BaseException;

/**
 * 根据异常当做标准异常处理 1.如果异常是自定义异常，则直接获取异常Code编码参数 2.非自定义异常，则通过消息体匹配编码参数
 */
public class StandardCodeSelectionImpl extends MessageCodeSelectionImpl {

	public String getCode(String classCode, Throwable t) {
		if (t instanceof BaseException)
			return ((BaseException) t).getExceCode();
		return super.getCode(classCode, t);
	}

}
