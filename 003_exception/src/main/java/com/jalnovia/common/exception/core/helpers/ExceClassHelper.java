package com.jalnovia.common.exception.core.helpers;

import com.jalnovia.common.exception.core.custom.IBusiReasonSelection;
import com.jalnovia.common.exception.core.custom.ICodeSelection;
import com.jalnovia.common.exception.core.custom.IExceReasonSelection;
import com.jalnovia.common.exception.core.custom.IExceSchemeHandle;
import com.jalnovia.common.exception.core.custom.ILogging;
import com.jalnovia.common.exception.core.custom.IParamInitial;
import com.jalnovia.common.exception.core.param.IParamSelection;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**助手类
 */
public class ExceClassHelper{
	private static final transient Log log = LogFactory.getLog(ExceClassHelper.class);
	private static final Map classCache = Collections.synchronizedMap(new HashMap());
	/**
	 * 获取异常编码取值实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static ICodeSelection getExceCodeSelection(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常编码取值实现类。");
		}
		// The cast can throw ClassCastException when the named class does not implement the
		// expected interface; a null from a failed load passes through.
		return (ICodeSelection)getClassObj(className);
	}
	/**
	 * 获取异常动态参数初始化实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static IParamInitial getExceParamInitial(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常参数初始化实现类。");
		}
		return (IParamInitial)getClassObj(className);
	}
	/**获取业务原因实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static IBusiReasonSelection getBusiReasonSelection(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常业务原因取值实现类。");
		}
		return (IBusiReasonSelection)getClassObj(className);
	}
	/**
	 * 获取异常自定义原因实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static IExceReasonSelection getExceReasonSelection(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常自定义原因取值实现类。");
		}
		return (IExceReasonSelection)getClassObj(className);
	}
	/**获取日志记录实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static ILogging getExceLogging(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常日志记录取值实现类。");
		}
		return (ILogging)getClassObj(className);
	}
	/**
	 * 获取异常方案处理实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static IExceSchemeHandle getExceSchemeHandle(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常方案处理实现类。");
		}
		return (IExceSchemeHandle)getClassObj(className);
	}
	/**
	 * 获取异常全局参数取值实现类，只能通过类名获取。
	 * @param className
	 * @return
	 */
	public static IParamSelection getParamSelection(String className){
		if(log.isDebugEnabled()){
			log.debug("根据类名【"+className+"】获取异常全局参数取值实现类。");
		}
		return (IParamSelection)getClassObj(className);
	}
	/**
	 * Double-checked lookup on a synchronized map: the first get needs no block of its own, and the
	 * block makes a class be created only once per name.
	 */
	private static Object getClassObj(String className){
		Object instance = classCache.get(className);
		if(instance != null){
			return instance;
		}
		synchronized(classCache){
			instance = classCache.get(className);
			if(instance != null){
				return instance;
			}
			// A failed instantiation caches null, so the next call misses the cache and tries
			// Class.forName again instead of remembering the failure.
			instance = createClassObj(className);
			classCache.put(className, instance);
		}
		return instance;
	}
	/**
	 * Needs a public no-argument constructor. Any failure (missing class, no such constructor,
	 * exception in the constructor) is logged as an error and returns null, so callers must
	 * null-check.
	 */
	private static Object createClassObj(String className){
		try{
			Class clazz = Class.forName(className);
			return clazz.newInstance();
		}catch(Exception ex){
			log.error("【"+className+"】实例化失败：", ex);
		}
		return null;
	}

}
