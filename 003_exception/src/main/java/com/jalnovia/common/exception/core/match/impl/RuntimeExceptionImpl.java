/*
 * Matcher that answers true for any RuntimeException or subclass; a null throwable gives false.
 */
package com.jalnovia.common.exception.core.match.impl;

import com.jalnovia.common.exception.core.match.IMatch;

/**
 * 运行时异常判断实现类，不继承实现<br>
 * @Package:com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl.java
 */
public class RuntimeExceptionImpl implements IMatch {

	@Override
	public boolean match(Throwable t) {
		return t instanceof RuntimeException;
	}

}
