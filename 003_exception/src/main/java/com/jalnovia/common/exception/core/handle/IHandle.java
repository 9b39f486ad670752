package com.jalnovia.common.exception.core.handle;

import com.jalnovia.common.exception.core.ThrowableInfo;

/**
 * One step of exception processing; returning false stops a HandleChainImpl before its later
 * steps.
 */
public interface IHandle {
	
	/**
	 * 处理
	 * @param info 传递异常等相关信息
	 * @return true|false标志处理结果是否成功
	 */
	boolean handle(ThrowableInfo info);

}
