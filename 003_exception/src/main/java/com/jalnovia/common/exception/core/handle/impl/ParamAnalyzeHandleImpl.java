/*
 * Lets the matched class's configured IParamInitial fill the ThrowableContext from the throwable.
 * This is the same context MessageBuilderHandleImpl reads its placeholder values from. When no
 * IParamInitial is configured, the handler only writes a debug note.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.IParamInitial;
import com.jalnovia.common.exception.core.handle.IHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: 本处理用于对异常参数进行初始化~</p>
 */
public class ParamAnalyzeHandleImpl implements IHandle {

	private transient static Log log = LogFactory.getLog(ParamAnalyzeHandleImpl.class);
	
	public boolean handle(ThrowableInfo info) {
		if(log.isDebugEnabled()){
			log.debug("【exception】【match】【paramAnalyze】准备将异常参数信息初始化...");
		}
		ExceClassBean classBean = info.getClassBean();
		IParamInitial paramInitial = classBean.getParamInitial();
		if(paramInitial == null){
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【")
				.append(classBean.getClassCode())
				.append("】未配置异常业务参数初始化实现类")
				.toString());
			}
		}else{
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【").append(classBean.getClassCode())
				.append("】通过实现类【").append(paramInitial.getClass().getName())
				.append("】进行异常业务参数初始化。").toString());
			}
			// The context is passed in to be filled in place; nothing is copied back to the info.
			paramInitial.initial(info.getThrowable(), info.getContext());
		}
		// Returns true either way, so a chain never stops at this handler.
		return true;
	}
	

}
