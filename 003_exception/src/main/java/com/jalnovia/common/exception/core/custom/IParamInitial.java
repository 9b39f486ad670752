/*
 * Hook letting an implementation fill a ThrowableContext with values taken from a throwable.
 */
package com.jalnovia.common.exception.core.custom;

import com.jalnovia.common.exception.core.ThrowableContext;

import java.io.Serializable;

/**
 * 异常参数传递初始化接口
 */
public interface IParamInitial extends Serializable{
	
	public void initial(Throwable t, ThrowableContext context);
	
}
