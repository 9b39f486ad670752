/*
 * Builds the exception-handling-scheme cache. For each scheme row it loads the configured class by
 * name and creates one instance through its no-argument constructor. It stores the instance, the
 * scheme id and the scheme type in an ExceSchemeBean under a key made from "EXCE_SCHEME" and the
 * id. Rows that cannot yield an instance are left out.
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bean.ExceSchemeBean;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;
import com.jalnovia.common.exception.core.scheme.IScheme;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常处理方案cache实现类
 */
public class ExceSchemeCache extends AbstractCache
{
	private static transient Log log = LogFactory
			.getLog(ExceSchemeCache.class);
	
	/* (non-Javadoc)
	 * @see com.ai.appframe2.complex.cache.impl.AbstractCache#getData()
	 */
	@Override
	public HashMap getData() throws Exception {
		if( log.isDebugEnabled() )
        {
            log.debug("【exception】【cache】【异常处理方案】初始化异常处理方案数据...");
        }
		
		HashMap cacheMap = new HashMap();
		
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		IBOExceSchemeValue[] exceSchemes = exceQrySV.queryExceSchemes(-1L, null, -1, "U", -1, -1);
		for(IBOExceSchemeValue exceScheme : exceSchemes)
		{
			long schemeId = exceScheme.getSchemeId();
			String className = exceScheme.getSchemeClass();
			// An empty class name only produces a debug message, and the row gets no cache entry.
			if(StringUtils.isEmptyString(className))
			{
				if( log.isDebugEnabled() )
		        {
		            log.debug("处理方案编号【".concat(String.valueOf(schemeId)).concat("】配置处理方案实现类为空。"));
		        }
			}
			else
			{
				IScheme scheme = null;
				try
				{
					// Loading, instantiation and the cast to IScheme all sit inside the try. A
					// missing class, one with no usable no-argument constructor, or one that does
					// not implement IScheme is skipped, and the failure is logged only at debug
					// level.
					Class clazz = Class.forName(className);
					scheme = (IScheme)clazz.newInstance();
				}
				catch(Exception e)
				{
					if( log.isDebugEnabled() )
			        {
			            log.debug("处理方案编号【".concat(String.valueOf(schemeId)).concat("】配置处理方案实现类【").concat(className).concat("】实例化失败。"));
			        }
					continue;
				}
				ExceSchemeBean schemeBean = new ExceSchemeBean();
				schemeBean.setSchemeId(schemeId);
				schemeBean.setScheme(scheme);
				schemeBean.setSchemeType(exceScheme.getSchemeType());
				
				// Each cached bean holds a single instance, so every lookup of this id gets that
				// same object.
				String cacheKey = StringUtils.getCacheKey("EXCE_SCHEME",schemeId);
				cacheMap.put(cacheKey, schemeBean);
			}
		}
		
		if( log.isDebugEnabled() )
        {
            log.debug( "【exception】【cache】【异常处理方案】初始化加载的异常处理方案缓存数据条数为：".concat( String.valueOf( cacheMap.keySet().size() )));
        }
		
		return cacheMap;
	}

}
