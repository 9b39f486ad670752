/*
 * Matcher that answers true only for CRMInterException instances, including subclasses; a null
 * throwable gives false through instanceof.
 */
package com.jalnovia.common.exception.core.match.impl;

import com.jalnovia.common.exception.core.match.IMatch;
import com.jalnovia.common.exception.core.spi.CRMInterException;

/**
 * 专指CRM异常判断实现类，不继承实现
 * @Package:com.jalnovia.common.exception.core.match.impl.CRMInterExceptionImpl.java
 */
public class CRMInterExceptionImpl implements IMatch {

	@Override
	public boolean match(Throwable t) {
		return t instanceof CRMInterException;
	}

}
