package com.jalnovia.common.exception.core.custom;

import java.io.Serializable;

/**
 * 异常原因获取接口
 */
public interface IExceReasonSelection extends Serializable{
	/**
	 * 根据异常规则获取异常分类，对于一些通用异常原因场景，通过得到的异常分类来获取得到需要的异常原因参数
	 */
	public String getExceReason(String classCode, Throwable t);
	
}
