/*
 * Provides typed static lookups over the framework CacheFactory, one method per cache class. Most
 * lookups build a key from a fixed prefix plus the caller's value, fetch the entry from that
 * cache, and cast it to the expected bean or array type. A stored object of any other type
 * therefore surfaces as a ClassCastException.
 */
package com.jalnovia.common.exception.config.cache;

import com.ai.appframe2.complex.cache.CacheFactory;
import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.bean.ExceDefineBean;
import com.jalnovia.common.exception.config.bean.ExceMatchBean;
import com.jalnovia.common.exception.config.bean.ExceParamBean;
import com.jalnovia.common.exception.config.bean.ExceSchemeBean;
import com.jalnovia.common.exception.config.bean.ExceTypeBean;
import com.jalnovia.common.exception.config.cache.impl.ExceClassCache;
import com.jalnovia.common.exception.config.cache.impl.ExceDefineCache;
import com.jalnovia.common.exception.config.cache.impl.ExceMatchCache;
import com.jalnovia.common.exception.config.cache.impl.ExceParamCache;
import com.jalnovia.common.exception.config.cache.impl.ExceReasonRelatCache;
import com.jalnovia.common.exception.config.cache.impl.ExceSchemeCache;
import com.jalnovia.common.exception.config.cache.impl.ExceTypeCache;
import com.jalnovia.common.exception.config.helpers.StringUtils;

/**
 * 功能：定义缓存项的静态工厂
 */
public class ExceCacheFactory {
	
	/**
	 * 功能：得到所有异常种类
	 * @throws Exception
	 */
	public static ExceTypeBean[] getExceTypes() throws Exception{
		// Uses a single fixed key, so the whole array of exception types is held as one cache
		// entry.
		return (ExceTypeBean[]) CacheFactory.get(ExceTypeCache.class,"EXCE_TYPE");
	}
	
	/**
	 * 功能：根据业务类取得相应的异常类
	 * @param className
	 * @throws Exception
	 */
	public static ExceClassBean getExceClass(String className) throws Exception{
		// The key is built from the prefix and the class name, so a given class name always maps
		// to the same entry.
		String cacheKey=StringUtils.getCacheKey(new String[]{"EXCE_CLASS",className});
		return (ExceClassBean) CacheFactory.get(ExceClassCache.class,cacheKey);
	}
	
	/**
	 * 功能：根据异常类型取得相关的异常
	 * @param classCode
	 * @throws Exception
	 */
	public static ExceMatchBean[] getExceMatch(String classCode) throws Exception{
		// Returns an array, so one class code can map to several match beans.
		String cacheKey=StringUtils.getCacheKey(new String[]{"EXCE_MATCH",classCode});
		return (ExceMatchBean[]) CacheFactory.get(ExceMatchCache.class,cacheKey);
	}
	
	/**
	 * 功能：根据异常特征码得到ExceBean
	 * @param exceCode
	 * @throws Exception
	 */
	public static ExceDefineBean getExceDefine(String exceCode) throws Exception{
		// Uses the EXCE_DEFINE prefix so that define keys are kept apart from the other lookups.
		String cacheKey=StringUtils.getCacheKey(new String[]{"EXCE_DEFINE",exceCode});
		return (ExceDefineBean) CacheFactory.get(ExceDefineCache.class,cacheKey);
	}
	/**
	 * 功能：取得异常相应的显示信息
	 */
	public static String getBusiReason(String exceCode, String channelId, String busiCode, String srvCode) throws Exception {
		// Unlike the other lookups, this key has no prefix and is made only from the four supplied
		// values, in this order.
		String cacheKey = StringUtils.getCacheKey(exceCode, channelId, busiCode, srvCode);
		return getBusiReason(cacheKey);
	}
	/**
	 * 功能：取得异常相应的显示信息
	 */
	public static String getBusiReason(String cacheKey) throws Exception {
		// Lets a caller that has already built the key skip the four-part form; the key must be
		// built the same way to hit the same entry.
		return (String) CacheFactory.get(ExceReasonRelatCache.class,cacheKey);
	}
	
	/**
	 * 功能：根据定义的schemeId，取得异常的方案
	 * @param schemeId
	 * @throws Exception
	 */
	public static ExceSchemeBean getExceScheme(long schemeId) throws Exception{
		// Calls the getCacheKey overload that takes a long scheme id rather than the string-array
		// form.
		String cacheKey=StringUtils.getCacheKey("EXCE_SCHEME",schemeId);
		return (ExceSchemeBean) CacheFactory.get(ExceSchemeCache.class,cacheKey);
	}
	
	/**
	 * 功能：取得exce信息一些异常参数的值
	 * @param paramCode
	 * @throws Exception
	 */
	public static ExceParamBean getExceParam(String paramCode) throws Exception{
		// The parameter code is used as the key as it stands, without a prefix or getCacheKey.
		return (ExceParamBean) CacheFactory.get(ExceParamCache.class,paramCode);
	}
}
