package com.jalnovia.common.exception.core.custom;

import com.jalnovia.common.exception.core.ThrowableInfo;

import java.io.Serializable;

/**
 * 异常记录日志接口 
 */
public interface ILogging extends Serializable{
	/**
	 * 记录日志
	 */
	public void logging(ThrowableInfo info);
	
}
