/*
 * Declares a source that supplies exception definition cache data as a map.
 */
package com.jalnovia.common.exception.config.cache.sync;

import java.util.HashMap;

public interface IExceCacheSync {
	/**
	 * 获取异常定义缓存数据
	 */
	@SuppressWarnings({ "rawtypes" })
	public HashMap getExceDefine() throws Exception;
}
