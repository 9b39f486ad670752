/*
 * Runs an exception through one configured IHandle and returns the Result left on the
 * ThrowableInfo. addHandle grows that handler into a HandleChainImpl as more handlers are added.
 * Any Throwable escaping the handler goes, with the info, to the IUncaughtExceptionHandler, and
 * that handler's Result is returned instead.
 */
package com.jalnovia.common.exception.core.handle;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.handle.impl.HandleChainImpl;
import com.jalnovia.common.exception.core.spi.Result;
import com.jalnovia.common.exception.core.uncaught.IUncaughtExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * <p>Description: 业务处理容器，用于包装多个处理</p>
 */
public class HandleContainer {

	private IHandle handle;
	
	private IUncaughtExceptionHandler uncaughtExceptionHandler;
	
	public HandleContainer(){
	}

	public Result handle(Throwable t){
		// Passes null for both the system and business parameter maps.
		return this.handle(t, null, null);
	}
	
	public IUncaughtExceptionHandler getUncaughtExceptionHandler() {
		return uncaughtExceptionHandler;
	}

	/**
	 * 私有线程封闭，扩展深度使用，一般不建议在初始化后再进行修改~
	 * @param uncaughtExceptionHandler
	 */
	public synchronized void setUncaughtExceptionHandler(
			IUncaughtExceptionHandler uncaughtExceptionHandler) {
		this.uncaughtExceptionHandler = uncaughtExceptionHandler;
	}

	/**
	 * handle
	 * @param t
	 * @param systemParams
	 * @param busiParams
	 * @return
	 */
	public Result handle(Throwable t, Map<String, String> systemParams, Map<String, String> busiParams){
		// 处理反射异常，反射异常InvocationTargetException是业务方法（发射调用方法）实际抛出异常的包装，真正异常为《getCause》属性值~
		if(t instanceof InvocationTargetException && t.getCause() != null){
			// Only one level is unwrapped; a cause that is itself a wrapper is handled as it is.
			t = t.getCause();
		}
		ThrowableInfo info = new ThrowableInfo(t, systemParams, busiParams);
		try{
			handle.handle(info);
		}catch(Throwable e){
			// A failure inside the handler chain is turned into a Result by the fallback, which
			// receives the info as filled up to the point of failure.
			return uncaughtExceptionHandler.uncaughtException(info, e);
		}
		return info.getResult();
	}

	public void setHandle(IHandle handle) {
		this.handle = handle;
	}
	
	public HandleContainer addHandle(IHandle handle){
		if(this.handle == null){
			this.handle = handle;
			return this;
		}
		// A second handler wraps the existing one in a chain, so handlers run in the order they
		// were added. Later calls append to that same chain, including a chain given through
		// setHandle.
		if(! (this.handle instanceof HandleChainImpl)){
			this.handle = new HandleChainImpl(this.handle);
		}
		((HandleChainImpl)this.handle).addHandle(handle);
		return this;
	}

	public IHandle getHandle() {
		return handle;
	}

}
