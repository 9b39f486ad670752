/*
 * Resolves a parameter code to a value for the exception being handled, letting the code's cached
 * configuration choose where to look. get reads an ExceParamBean from ExceCacheFactory, and its
 * type picks a system lookup, a business lookup, or a global lookup in which a named
 * IParamSelection is applied to the current ThrowableInfo. All lookups go through the
 * ThrowableContext given at construction. When the cache read throws, returns null or carries an
 * unknown type, the value comes from system parameters and then business parameters under the
 * original code.
 */
package com.jalnovia.common.exception.core.param.impl;

import com.jalnovia.common.exception.config.bean.ExceParamBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.core.CoreConst;
import com.jalnovia.common.exception.core.ThrowableContext;
import com.jalnovia.common.exception.core.helpers.ExceClassHelper;
import com.jalnovia.common.exception.core.param.IParamHandle;
import com.jalnovia.common.exception.core.param.IParamSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 参数处理接口类默认实现<br>
 * 功能：根据参数编码,得到值得默认实现,自动分流得到不同类型得参数<br>
 * 参数类型为系统(2)、业务(3)、全局(1)时按对应方案获取；<br>
 * 若未配置参数或类型不存在，则先取系统参数，为空再取业务参数
 * @Package:com.jalnovia.common.exception.core.param.impl.DefaultParamHandleImpl.java
 */
public class DefaultParamHandleImpl implements IParamHandle {

	private final static transient Log log = LogFactory.getLog(DefaultParamHandleImpl.class);
	/**
	 * Shared by every lookup; it supplies the system and business parameter values and the
	 * ThrowableInfo.
	 */
	private final ThrowableContext context;

	public DefaultParamHandleImpl(ThrowableContext context) {
		this.context = context;
	}

	@Override
	public Object get(String paramCode) {
		ExceParamBean exceParam = null;
		try {
			exceParam = ExceCacheFactory.getExceParam(paramCode);
		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.debug("根据参数编码【" + paramCode + "】获取异常参数配置数据失败：", e);
			}
			// A failing cache read is logged at debug level only and not rethrown; the default
			// lookup answers instead.
			return defaultGet(paramCode);
		}
		if (exceParam == null) {
			if (log.isDebugEnabled()) {
				log.debug("根据参数编码【" + paramCode + "】获取异常参数配置数据为空。");
			}
			return defaultGet(paramCode);
		}
		int paramType = exceParam.getParamType();
		if (paramType == CoreConst.ParamType.SYSTEM) {
			// For system, business and global types the configured paramSelection, not paramCode,
			// is the key or selector name.
			return systemGet(paramCode, exceParam);
		} else if (paramType == CoreConst.ParamType.BUSI) {
			return busiGet(paramCode, exceParam);
		} else if (paramType == CoreConst.ParamType.GLOBAL) {
			return globalGet(paramCode, exceParam);
		} else {
			return defaultGet(paramCode);
		}
	}

	/**
	 * 默认获取方案
	 * 
	 * @param paramCode
	 * @return
	 */
	private Object defaultGet(String paramCode) {
		Object value = context.systemGet(paramCode); // 先查系统参数
		if (value == null) {
			value = context.busiGet(paramCode); // 再查业务参数
		}
		return value;
	}

	/**
	 * 全局参数匹配方案<br>
	 * 
	 * @param paramCode
	 * @param exceParam
	 * @return
	 */
	private Object globalGet(String paramCode, ExceParamBean exceParam) {
		IParamSelection paramSelection = ExceClassHelper.getParamSelection(exceParam.getParamSelection());
		if (paramSelection == null) {
			// An unknown selection name yields null here, with no fallback to the default lookup.
			return null;
		}
		return paramSelection.getValue(context.getThrowableInfo());
	}

	/**
	 * 业务参数匹配方案<br>
	 * 
	 * @param paramCode
	 * @param exceParam
	 * @return
	 */
	private Object busiGet(String paramCode, ExceParamBean exceParam) {
		return context.busiGet(exceParam.getParamSelection());
	}

	/**
	 * 系统参数匹配方案<br>
	 * 
	 * @param paramCode
	 * @param exceParam
	 * @return
	 */
	private Object systemGet(String paramCode, ExceParamBean exceParam) {
		return context.systemGet(exceParam.getParamSelection());
	}

}
