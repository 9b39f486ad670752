package com.jalnovia.common.exception.core.spi;

/**
 * 描述<br>
 * 异常处理后的结果对象
 * @Package:com.jalnovia.common.exception.core.spi.Result.java
 */
public interface Result {
	/**
	 * 获取异常编码
	 * @return
	 */
	String getCode();
	/**
	 * 获取异常的描述,主要用于界面展示
	 * @return
	 */
	String getMessage();
}
