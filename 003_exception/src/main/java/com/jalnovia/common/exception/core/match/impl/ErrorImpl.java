/*
 * Matcher that answers true for any Error or Error subclass; null gives false.
 */
package com.jalnovia.common.exception.core.match.impl;

import com.jalnovia.common.exception.core.match.IMatch;

/**
 * Error异常判断实现类，不继承实现
 * @Package:com.jalnovia.common.exception.core.match.impl.ErrorImpl.java
 */
public class ErrorImpl implements IMatch {

	@Override
	public boolean match(Throwable t) {
		return t instanceof Error;
	}

}
