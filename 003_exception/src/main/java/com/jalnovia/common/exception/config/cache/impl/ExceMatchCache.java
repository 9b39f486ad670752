/*
 * Builds the exception-match cache. Each match row becomes an ExceMatchBean carrying class code,
 * exception code, match type and match value. Beans are grouped under a key made from "EXCE_MATCH"
 * and the class code, and each group ends up as an ExceMatchBean array.
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bean.ExceMatchBean;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.ivalues.IBOExceMatchValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常类匹配规则Cache
 */
public class ExceMatchCache extends AbstractCache
{

	private static transient Log log = LogFactory
			.getLog(ExceMatchCache.class);
	
	/* (non-Javadoc)
	 * @see com.ai.appframe2.complex.cache.impl.AbstractCache#getData()
	 */
	@Override
	public HashMap getData() throws Exception {
		if( log.isDebugEnabled() )
		{
		    log.debug("【exception】【cache】【异常匹配】初始化异常匹配数据...");
		}
		
		HashMap cacheMap = new HashMap();
		
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		IBOExceMatchValue[] exceMatchs =  exceQrySV.queryExceMatchs(null, -1, null ,"U");
		List exceMatchList = null;
		for(IBOExceMatchValue exceMatch : exceMatchs)
		{
			ExceMatchBean exceMatchBean = new ExceMatchBean();
			exceMatchBean.setClassCode(exceMatch.getExceClassCode());
			exceMatchBean.setExceCode(exceMatch.getExceCode());
			exceMatchBean.setMatchType(exceMatch.getMatchType());
			exceMatchBean.setMatchValue(exceMatch.getMatchValue());
			
			// Rows sharing a class code share one key. For example, three rules for one class give
			// a single entry holding three beans, in query order.
			String cacheKey = StringUtils.getCacheKey(new String[]{"EXCE_MATCH",exceMatch.getExceClassCode()});
			exceMatchList = (List) cacheMap.get(cacheKey);
			if(exceMatchList==null){
				exceMatchList = new ArrayList();
				// The list is stored in the map when first created, so later rows for the same key
				// append to it without another put.
				cacheMap.put(cacheKey, exceMatchList);
			}
			exceMatchList.add(exceMatchBean);
		}
		//对集合进行数组化处理
		ArrayUtil.converterArray(cacheMap,ExceMatchBean.class);
		if( log.isDebugEnabled() )
        {
            // This counts classes with match rules, not individual rules.
            log.debug( "【exception】【cache】【异常匹配】初始化加载的异常匹配缓存数据条数为：".concat( String.valueOf( cacheMap.keySet().size() )));
        }
		return cacheMap;
	}

}
