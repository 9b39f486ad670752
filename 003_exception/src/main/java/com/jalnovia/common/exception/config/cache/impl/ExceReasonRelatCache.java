/*
 * Builds the exception-reason cache. Each relation row maps a composite key of exception code,
 * channel id, business code and service code to its reason text. The values are plain strings
 * rather than beans.
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常原因缓存数据操作类
 */
public class ExceReasonRelatCache  extends AbstractCache{
	private static transient Log log = LogFactory
			.getLog(ExceReasonRelatCache.class);

	@Override
	public HashMap getData() throws Exception {
		if( log.isDebugEnabled() )
		{
		    log.debug("【exception】【cache】【异常原因】初始化异常原因数据...");
		}
		
		HashMap cacheMap = new HashMap();
		
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		IBOExceReasonRelatValue[] reasonRelats = exceQrySV.queryExceReasonRelats(-1L, null, null, null, null, "U", -1, -1);
		
		for(IBOExceReasonRelatValue reasonRelat : reasonRelats)
		{
			// All four parts form the key, so the same exception code with a different channel
			// gives a separate entry. A repeated four-part combination keeps only the last row's
			// reason.
			String cacheKey = StringUtils.getCacheKey(reasonRelat.getExceCode(),reasonRelat.getChannelId(),reasonRelat.getBusiCode(),reasonRelat.getServCode());
			cacheMap.put(cacheKey, reasonRelat.getExceReason());
		}
		
		if( log.isDebugEnabled() )
        {
            // Because repeated combinations collapse, this count can be lower than the number of
            // rows queried.
            log.debug( "【exception】【cache】【异常原因】初始化加载的异常原因缓存数据条数为：".concat( String.valueOf( cacheMap.keySet().size() )));
        }
		
		return cacheMap;
	}

}
