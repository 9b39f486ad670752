package com.jalnovia.common.exception.core.custom;

import com.jalnovia.common.exception.core.ThrowableInfo;

import java.io.Serializable;

/**
 * 异常最终处理方案
 */
public interface IExceSchemeHandle extends Serializable{
	/**
	 * 异常处理
	 */
	public void doHandle(ThrowableInfo info);
	
}
