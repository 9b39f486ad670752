/*
 * Builds the exception-parameter cache. It maps each parameter code straight to an ExceParamBean
 * with id, code, type and selection, adding no key prefix. Keys therefore differ in form from the
 * prefixed keys built by the other caches in this package.
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bean.ExceParamBean;
import com.jalnovia.common.exception.config.ivalues.IBOExceParamValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常参数缓存数据操作类
 */
public class ExceParamCache extends AbstractCache
{

	private static transient Log log = LogFactory
			.getLog(ExceParamCache.class);
	
	public HashMap getData() throws Exception {
		if( log.isDebugEnabled() )
		{
		    log.debug("【exception】【cache】【异常参数】初始化异常参数数据...");
		}
		
		HashMap cacheMap = new HashMap();
		
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		IBOExceParamValue[] exceParams = exceQrySV.queryExceParams(-1L, null, -1, "U");
		
		for(IBOExceParamValue exceParam : exceParams)
		{
			ExceParamBean paramBean = new ExceParamBean();
			paramBean.setParamId(exceParam.getExceParamId());
			paramBean.setParamCode(exceParam.getParamCode());
			paramBean.setParamType(exceParam.getParamType());
			paramBean.setParamSelection(exceParam.getParamSelection());
			
			// Two rows with the same parameter code leave only the later bean in the map.
			cacheMap.put(exceParam.getParamCode(), paramBean);
		}
		
		if( log.isDebugEnabled() )
        {
            // Because duplicate codes collapse, this count can be lower than the number of rows
            // queried.
            log.debug( "【exception】【cache】【异常参数】初始化加载的异常参数缓存数据条数为：".concat( String.valueOf( cacheMap.keySet().size() )));
        }
		
		return cacheMap;
	}

}
