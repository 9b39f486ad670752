/*
 * Loads one IExceCacheSync implementation when the class is first used, taking the class name from
 * a properties file. The instance is created by reflection through its no-argument constructor. If
 * any step of that setup fails, an error is logged and define stays null, so
 * getExceDefineCacheSync then returns null.
 */
package com.jalnovia.common.exception.config.cache.conf;

import com.jalnovia.common.exception.config.cache.sync.IExceCacheSync;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能：配置异常缓存同步定义接口的实现类
 */
public class ExceCacheConfig {

	private static final Log log=LogFactory.getLog(ExceCacheConfig.class);
	
	/**
	 * Written only by the static block; it remains null whenever setup fails.
	 */
	private static IExceCacheSync define;
	
	static{
		String defineClass=null;
		try {
			// The file is located by this name, and a ConfigurationException is raised if it
			// cannot be loaded.
			PropertiesConfiguration config=new PropertiesConfiguration("AiExceCacheSync.properties");
			// If the key is absent this is null, and Class.forName then throws the
			// NullPointerException caught below.
			defineClass=config.getString("ai.exce.cache.sync.define.class");//得到配置中的同步实现类名
			if(log.isDebugEnabled()) log.debug(new StringBuilder("【异常缓存同步接口】:配置文件[AiExceCacheSync.properties]中配置的异常定义实现类为>>").append(defineClass).toString());
			Class clazz=Class.forName(defineClass);//得到Class
			// Needs a public no-argument constructor; otherwise one of the reflection exceptions
			// below is caught.
			define=(IExceCacheSync) clazz.newInstance();
		} catch (ConfigurationException e) {
			log.error(new StringBuilder("【异常缓存同步接口】：配置文件[AiExceCacheSync.properties]不存在或者路径不正确>>>").append(e).toString());
			defineClass=null;
		}catch(NullPointerException e){
			StringBuilder logMsg=new StringBuilder("【异常缓存同步接口】：");
			logMsg.append("根据配置文件[AiExceCacheSync.properties]无法找到key[ai.exce.cache.sync.define.class]>>>").append(e);
			log.error(logMsg);
			defineClass=null;
		}catch (ClassNotFoundException e) {
			StringBuilder logMsg=new StringBuilder("【异常缓存同步接口】：");
			logMsg.append("根据配置文件[AiExceCacheSync.properties]的key[ai.exce.cache.sync.define.class]找到的异常同步实现类[");
			logMsg.append(defineClass).append("]不存在或者不正确>>>").append(e);
			log.error(logMsg);
			defineClass=null;
		} catch (InstantiationException e) {
			StringBuilder logMsg=new StringBuilder("【异常缓存同步接口】：");
			logMsg.append("根据配置文件[AiExceCacheSync.properties]的key[ai.exce.cache.sync.define.class]找到的异常同步实现类[");
			logMsg.append(defineClass).append("]无法实现接口[com.jalnovia.common.exception.config.cache.sync.IExceCacheSync]>>>").append(e);
			log.error(logMsg);
			defineClass=null;
		} catch (IllegalAccessException e) {
			StringBuilder logMsg=new StringBuilder("【异常缓存同步接口】：");
			logMsg.append("根据配置文件[AiExceCacheSync.properties]的key[ai.exce.cache.sync.define.class]找到的异常同步实现类[");
			logMsg.append(defineClass).append("]无权实现接口[com.jalnovia.common.exception.config.cache.sync.IExceCacheSync]>>>").append(e);
			log.error(logMsg);
			defineClass=null;
		}
	}
	
	/**得到异常异常定义的缓存同步定义工具类*/
	public static IExceCacheSync getExceDefineCacheSync(){
		// Callers must handle null, which is returned when the static setup failed.
		return define;
	}
}
