/*
 * Resolves the exception code for the matched class and loads its ExceDefineBean onto the
 * ThrowableInfo. A configured ICodeSelection is asked first, with the class code and the
 * throwable. If it gives an empty answer, or no selector is configured, the class's default code
 * is used instead. The chosen code is then looked up in the definition cache. An empty code, a
 * cache failure or a missing definition goes to InnerException.throwSelf.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.bean.ExceDefineBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.InnerException;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.ICodeSelection;
import com.jalnovia.common.exception.core.handle.IHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: 本类用于匹配异常编码。</p>
 */
public class ExceMatchHandleImpl implements IHandle {
	
	private transient static Log log = LogFactory.getLog(ExceMatchHandleImpl.class);
	
	/**
	 * 获取异常编码，并将ExceDefineBean写入ThrowableInfo中
	 * @param info
	 * @return
	 */
	public boolean handle(ThrowableInfo info){
		if(log.isDebugEnabled()){
			log.debug("【exception】【match】【codeMatch】准备获取异常编码...");
		}
		ExceClassBean classBean = info.getClassBean();
		// Requires the class bean to have been set earlier in the chain.
		ICodeSelection codeSelection = classBean.getCodeSeleciton();
		String exceCode = null;
		if(codeSelection != null){
			exceCode = codeSelection.getCode(classBean.getClassCode(), info.getThrowable());
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【").append(classBean.getClassCode())
					.append("】通过实现类【").append(codeSelection.getClass().getName())
					.append("】获取异常编码。").toString());
				log.debug(new StringBuilder("获取异常编码为：").append(exceCode).toString());
			}
		}else if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常类编码【").append(classBean.getClassCode())
				.append("】未配置获取异常编码实现类。")
				.toString());
		}
		// This test covers both a selector that returns nothing and no selector at all, since
		// exceCode stays null in the second case.
		if(StringUtils.isEmptyString(exceCode)){
			exceCode = classBean.getDefaultExceCode();
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【")
				.append(classBean.getClassCode())
				.append("】获取默认异常编码：")
				.append(exceCode)
				.toString());
			}
			if(StringUtils.isEmptyString(exceCode)){
				InnerException.throwSelf("异常编码获取结果为null。");
			}
		}
		ExceDefineBean defineBean = null;
		try {
			// For example, if a selector returns an empty string for class code C, C's default
			// code is the key used here.
			defineBean = ExceCacheFactory.getExceDefine(exceCode);
		} catch (Exception e) {
			InnerException.throwSelf(new StringBuilder("根据异常编码【").append(exceCode).append("】获取异常定义缓存失败：").toString(), e);
		}
		if(defineBean == null){
			InnerException.throwSelf(new StringBuilder("根据异常编码【").append(exceCode).append("】获取异常定义配置数据为空。").toString());
		}
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("根据异常编码【").append(exceCode).append("】获取异常定义配置数据成功。").toString());
		}
		info.setDefinitionBean(defineBean);
		return true;
	}


}
