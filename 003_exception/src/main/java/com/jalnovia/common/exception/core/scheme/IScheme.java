package com.jalnovia.common.exception.core.scheme;

import com.jalnovia.common.exception.core.ThrowableBean;

import java.io.Serializable;

/**
 * 方案调用接口类
 * @Package:com.jalnovia.common.exception.core.scheme.IScheme.java
 */
public interface IScheme extends Serializable {

	/**
	 * 方案执行
	 * @param bean
	 */
	void execute(ThrowableBean bean);
	
}
