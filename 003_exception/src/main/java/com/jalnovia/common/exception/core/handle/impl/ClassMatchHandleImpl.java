/*
 * Finds the configured ExceClassBean for a throwable and stores it on the ThrowableInfo for later
 * handlers. It first looks up the cache by the throwable's runtime class name. If that finds
 * nothing, it walks the cached exception types in array order, takes the first whose matcher
 * accepts the throwable, and looks up that type's match class by name. Cache failures and a final
 * miss are passed to InnerException.throwSelf.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.bean.ExceTypeBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.core.InnerException;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.handle.IHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: 本处理用于处理异常类配置查找匹配</p>
 */
public class ClassMatchHandleImpl implements IHandle{
	
	private transient static Log log = LogFactory.getLog(ClassMatchHandleImpl.class);
	
	public boolean handle(ThrowableInfo info){
		Throwable t = info.getThrowable();
		// The lookup key is the throwable's runtime class name, not any declared supertype.
		String className = t.getClass().getName();
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("【exception】【match】【classMatch】准备开始进行异常类匹配，本次准备处理的异常类为")
				.append(className).toString());
		}
		ExceClassBean classBean = this.getClassBean(className);
		if(classBean == null){
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("根据异常类名【").append(className).append("】获取异常类配置数据为空，开始进行异常类型匹配。").toString());
			}
			classBean = getClassBeanByExceType(t);
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("根据异常类名【")
						.append(className)
						.append("】进行异常类型匹配结束，匹配结果：")
						.append(classBean != null)
						.toString());
			}
		}
		if(classBean == null){
			InnerException.throwSelf(new StringBuilder("异常类名【").append(className).append("】匹配异常类配置数据为空。").toString());
		}
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常类名【")
					.append(className)
					.append("】匹配异常类配置数据成功，异常类编码：")
					.append(classBean.getClassCode())
					.toString());
		}
		info.setClassBean(classBean);
		// Returns true, so a HandleChainImpl goes on to its next handler.
		return true;
	}
	
	/**
	 * 获取ExceClassBean
	 * @param className
	 * @return
	 */
	private ExceClassBean getClassBean(String className){
		ExceClassBean classBean = null;
		try {
			classBean = ExceCacheFactory.getExceClass(className);
		} catch (Exception e) {
			InnerException.throwSelf(new StringBuilder("根据异常类名【")
						.append(className)
						.append("】获取异常类注册缓存数据失败：")
						.toString(), e);
		}
		return classBean;
	}
	
	/**
	 * 根据异常类型匹配获取获取ExceClassBean
	 * @param t
	 * @return
	 */
	private ExceClassBean getClassBeanByExceType(Throwable t){
		ExceTypeBean[] exceTypes = null;
		try{
			exceTypes = ExceCacheFactory.getExceTypes();
		}catch(Exception e){
			InnerException.throwSelf("异常类型缓存数据获取失败：", e);
		}
		// Missing type configuration counts as no match rather than as an error.
		if(exceTypes == null){
			return null;
		}
		// Array order decides precedence: the first matching type wins even if later types would
		// also match.
		for(ExceTypeBean exceType : exceTypes){
			if(exceType.getMatch().match(t)){
				if(log.isDebugEnabled()){
					log.debug(new StringBuilder("异常类【")
						.append(t.getClass().getName())
						.append("】匹配到异常类型编码：").append(exceType.getTypeCode()).toString());
				}
				// The matched type points to another configured class name. That name is resolved
				// through the same cache lookup and may still give null.
				return this.getClassBean(exceType.getMatchClass());
			}
		}
		return null;
	}

}
