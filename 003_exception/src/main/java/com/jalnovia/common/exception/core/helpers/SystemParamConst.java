/*
 * Gives static access to the channel, business and service codes. It uses the SystemParam passed
 * to setSystemParam if one was set; otherwise it lazily creates a single SystemParamImpl under the
 * class lock. Calling setSystemParam later replaces whatever instance is in use.
 */
package com.jalnovia.common.exception.core.helpers;

import com.jalnovia.common.exception.core.helpers.impl.SystemParamImpl;

public class SystemParamConst {
	private static SystemParam systemParam;
	/** 指定系统参数取值实现类。
	 * @param obj
	 */
	public static void setSystemParam(SystemParam obj){
		systemParam = obj;
	}
	private static SystemParam getSystemParam(){
		if(systemParam != null){
			return systemParam;
		}
		synchronized(SystemParamConst.class){
			if(systemParam != null){
				return systemParam;
			}
			systemParam = new SystemParamImpl();
			return systemParam;
		}
	}
	
	public static String getChannelId(){
		return getSystemParam().getChannelId();
	}

	public static String getBusiCode(){
		return getSystemParam().getBusiCode();
	}

	public static String getServCode(){
		return getSystemParam().getServCode();
	}
}
