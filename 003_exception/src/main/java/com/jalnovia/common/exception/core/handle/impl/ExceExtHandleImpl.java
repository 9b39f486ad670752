/*
 * Runs the optional side effects configured on the matched ExceClassBean: first the ILogging
 * implementation, then the IExceSchemeHandle scheme. Each one is skipped with a debug note when it
 * is not configured. It reads info.getClassBean(), so a handler that sets it, such as
 * ClassMatchHandleImpl, must run earlier.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.IExceSchemeHandle;
import com.jalnovia.common.exception.core.custom.ILogging;
import com.jalnovia.common.exception.core.handle.IHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: 本处理用户处理异常扩展</p>
 */
public class ExceExtHandleImpl implements IHandle {
	
	private transient static Log log = LogFactory.getLog(ExceExtHandleImpl.class);
	
	public boolean handle(ThrowableInfo info){
		if(log.isDebugEnabled()){
			log.debug("【exception】【match】【Ext】准备获得异常日志记录和异常处理方案等对象...");
		}
		ExceClassBean classBean = info.getClassBean();
		ILogging logging = classBean.getLogging();
		if(logging != null){
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【").append(classBean.getClassCode())
				.append("】通过实现类【").append(logging.getClass().getName())
				.append("】记录异常日志。").toString());
			}
			// Logging runs before the scheme, so it sees the info before any changes the scheme
			// makes.
			logging.logging(info);
		}else if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常类编码【")
				.append(classBean.getClassCode())
				.append("】未配置日志记录实现类")
				.toString());
		}
		IExceSchemeHandle exceHandle = classBean.getExceSchemeHandle();
		if(exceHandle != null){
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【").append(classBean.getClassCode())
				.append("】通过实现类【").append(exceHandle.getClass().getName())
				.append("】执行异常处理方案。").toString());
			}
			exceHandle.doHandle(info);
		}else if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常类编码【")
				.append(classBean.getClassCode())
				.append("】未配置异常处理方案执行实现类。")
				.toString());
		}
		// Returns true whether or not either extension was present.
		return true;
	}
	

}
