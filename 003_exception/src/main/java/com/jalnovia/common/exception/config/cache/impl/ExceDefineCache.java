/*
 * Builds the exception-definition cache. It asks ExceCacheConfig for the configured sync
 * implementation and uses the database implementation when none is returned. The map from
 * getExceDefine() is returned as is, so its keys and values are whatever that implementation
 * produces.
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.jalnovia.common.exception.config.cache.conf.ExceCacheConfig;
import com.jalnovia.common.exception.config.cache.sync.IExceCacheSync;
import com.jalnovia.common.exception.config.cache.sync.impl.ExceDefineDBSyncImpl;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常定义缓存类
 */
public class ExceDefineCache extends AbstractCache
{
    private static transient Log log = LogFactory
        .getLog( ExceDefineCache.class );
    
	public HashMap getData() throws Exception
	{
		if( log.isDebugEnabled() )
		{
		    log.debug("【exception】【cache】【异常定义】初始化异常定义数据...");
		    log.debug("【exception】【cache】【异常定义】准备使用配置文件[AiExceCacheSync.properties]中的KEY[ai.exce.cache.sync.define.class]配置的实现类来获取异常定义数据...");
		}
		IExceCacheSync define = ExceCacheConfig.getExceDefineCacheSync();
		if(define==null){
			//采用默认方式
            if( log.isDebugEnabled() )
            {
                log.debug( "【exception】【cache】【异常定义】无法获取异常定义缓存提取实现类，准备采用默认方式(DB获取)获取异常定义数据" );
            }
            // Without this fallback a missing configuration would fail at the getExceDefine() call
            // below with a null reference.
            define = new ExceDefineDBSyncImpl();
		}
		// A null result would fail in the debug count below when debug logging is on.
		HashMap cacheMap =  define.getExceDefine();
		
		if( log.isDebugEnabled() )
        {
            log.debug( "【exception】【cache】【异常定义】初始化加载的异常定义缓存数据条数为：".concat( String.valueOf( cacheMap.keySet().size() )));
        }
		
		return cacheMap;
	}
	
	
}
