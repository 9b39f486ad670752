package com.jalnovia.common.exception.core.custom;

import com.jalnovia.common.exception.core.ThrowableInfo;

import java.io.Serializable;

/**
 * 异常业务原因获取接口
 */
public interface IBusiReasonSelection extends Serializable{
	/**
	 * 根据异常定义获取异常业务原因
	 */
	public String getBusiReason(ThrowableInfo info);
	
}
