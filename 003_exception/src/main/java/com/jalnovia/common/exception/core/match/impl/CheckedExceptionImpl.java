/*
 * Matcher for plain checked exceptions: true only when the throwable is an Exception that is
 * neither a BaseException nor a RuntimeException.
 */
package com.jalnovia.common.exception.core.match.impl;

import com.jalnovia.common.exception.core.match.IMatch;
import com.jalnovia.common.exception.core.spi.BaseException;

/**
 * 已检查异常判断实现类，不继承实现<br>
 * 已检查异常：Exception以及Exception子类全部为已检查异常
 * @Package:com.jalnovia.common.exception.core.match.impl.CheckedExceptionImpl.java
 */
public class CheckedExceptionImpl implements IMatch {

	@Override
	public boolean match(Throwable t) {
		// BaseException extends Exception, so it is excluded before the Exception test; Error and
		// null reach false.
		if ((t instanceof BaseException) || (t instanceof RuntimeException) || (t instanceof Error)) {
			return false;
		} else if (t instanceof Exception) {
			return true;
		} else {
			return false;
		}
	}

}
