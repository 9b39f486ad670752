package com.jalnovia.common.exception.core.param;

import com.jalnovia.common.exception.core.ThrowableInfo;

/**
 * 参数选择实现
 * @Package:com.jalnovia.common.exception.core.param.IParamSelection.java
 */
public interface IParamSelection {

	/**
	 * 根据异常信息对象，获取该异常的参数选择得到的值得默认实现类
	 * @param info
	 * @return
	 */
	String getValue(ThrowableInfo info);
}
