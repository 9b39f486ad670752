/*
 * Hands the throwable's message to the parent class as the text matched against the cached rules.
 */
package com.jalnovia.common.exception.core.custom.code;

/**
 * 获取异常的消息体进行匹配 用于实现通过异常消息匹配异常原因
 */
public class MessageCodeSelectionImpl extends AbstractCodeSelectionImpl {

	public MessageCodeSelectionImpl() {
	}

	public String getMatchObj(Throwable t) {
		return t.getMessage();
	}

}
