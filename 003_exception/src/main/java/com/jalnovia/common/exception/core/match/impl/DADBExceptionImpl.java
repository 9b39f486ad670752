/*
 * Matcher that answers true only for DADBException instances, including subclasses; null gives
 * false through instanceof.
 */
package com.jalnovia.common.exception.core.match.impl;

import com.jalnovia.common.exception.core.match.IMatch;
import com.jalnovia.common.exception.core.spi.DADBException;

/**
 * 专指DADB异常判断实现类，不继承实现
 * @Package:com.jalnovia.common.exception.core.match.impl.DADBExceptionImpl.java
 */
public class DADBExceptionImpl implements IMatch {

	@Override
	public boolean match(Throwable t) {
		return t instanceof DADBException;
	}

}
