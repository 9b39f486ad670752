package com.jalnovia.common.exception.core.custom;

import java.io.Serializable;

/**
 * 异常编码获取接口
 */
public interface ICodeSelection extends Serializable{
	/**
	 * 根据异常规则获取异常分类，对于一些通用异常原因场景，通过得到的异常分类来获取得到需要的异常原因参数。
	 * 用于实现根据exceMessage匹配exceCode、根据throwable获取exceCode等情况。
	 */
	public String getCode(String classCode, Throwable t);

}
