package com.jalnovia.common.exception.core.spi;

import com.jalnovia.common.exception.core.ThrowableInitial;
import com.jalnovia.common.exception.core.handle.HandleContainer;
import com.jalnovia.common.exception.core.handle.impl.ClassMatchHandleImpl;
import com.jalnovia.common.exception.core.handle.impl.ExceExtHandleImpl;
import com.jalnovia.common.exception.core.handle.impl.ExceMatchHandleImpl;
import com.jalnovia.common.exception.core.handle.impl.MessageBuilderHandleImpl;
import com.jalnovia.common.exception.core.handle.impl.ParamAnalyzeHandleImpl;
import com.jalnovia.common.exception.core.handle.impl.ReasonMatchHandleImpl;
import com.jalnovia.common.exception.core.uncaught.IUncaughtExceptionHandler;

import java.util.Map;

/**
 * 描述<br>
 * 异常框架处理统一入口
 * 
 * @Package:com.jalnovia.common.exception.core.spi.ExceptionHandle.java
 */
public class ExceptionHandle {

	/**
	 * 获取HandleContainer对象的实例化对象
	 */
	private static volatile HandleContainer container;

	// 初始化加载数据
	static {
		// Runs once on first use of this class, loading configuration before any handle call can
		// build or use the container.
		ThrowableInitial.initial();
	}

	/**
	 * 延迟创建Container容器，双重检查加锁保证只创建一次
	 * 
	 * @return
	 */
	private static HandleContainer getHandleContainer() {
		// The field is volatile, so the unsynchronized first check sees only a fully built
		// container.
		if (container != null) {
			return container;
		}
		synchronized (ExceptionHandle.class) {
			if (container != null) {
				return container;
			}
			container = creatHandleContainer();
			return container;
		}
	}

	/**
	 * Replacing the container bypasses lazy creation; a later registerUncaughtExceptionHandler
	 * then applies to the new container only.
	 */
	public static void setHandleContainer(HandleContainer container) {
		ExceptionHandle.container = container;
	}

	/**
	 * 创建Container容器
	 */
	private static HandleContainer creatHandleContainer() {
		// Handlers are added in pipeline order: class match, parameter analysis, exception match,
		// reason match, message build, extension. Later steps may depend on results of earlier
		// ones, so keep this order.
		HandleContainer container = new HandleContainer();
		container.addHandle(new ClassMatchHandleImpl());
		container.addHandle(new ParamAnalyzeHandleImpl());
		container.addHandle(new ExceMatchHandleImpl());
		container.addHandle(new ReasonMatchHandleImpl());
		container.addHandle(new MessageBuilderHandleImpl());
		container.addHandle(new ExceExtHandleImpl());
		return container;
	}

	/**
	 * 异常 执行处理情况
	 * 
	 * @param t
	 *            异常对象
	 * @return 返回值，异常处理后的结果对象，获取值需要调用Result接口之中的方法
	 */
	public static Result handle(Throwable t) {
		return getHandleContainer().handle(t);
	}

	/**
	 * 异常 执行处理情况
	 * 
	 * @param t
	 *            异常对象
	 * @param systemParams
	 *            公共参数 map对象
	 * @param busiParams
	 *            该接口业务执行环境中所需要的参数，主要用于异常的标识参数的获取操作和异常转换中与业务相关的数据值的处理
	 * @return 返回值，异常处理后的结果对象，获取值需要调用Result接口之中的方法
	 */
	public static Result handle(Throwable t, Map systemParams, Map busiParams) {
		return getHandleContainer().handle(t, systemParams, busiParams);
	}

	/**
	 * 异常 执行处理情况
	 * 
	 * @param t
	 *            异常对象
	 * @param systemParams
	 *            公共参数 map对象
	 * @return 返回值，异常处理后的结果对象，获取值需要调用Result接口之中的方法
	 */
	public static Result handle(Throwable t, Map systemParams) {
		// Passes null business parameters; busiGet lookups then depend on how the container treats
		// a missing map.
		return getHandleContainer().handle(t, systemParams, null);
	}

	/**
	 * 注册全局的未受检异常捕获实现类
	 * 
	 * @param uncaughtExceptionHandler
	 */
	public static void registerUncaughtExceptionHandler(
			IUncaughtExceptionHandler uncaughtExceptionHandler) {
		// Calling this forces the container to be created, so any custom container must be set
		// before registering a handler.
		getHandleContainer().setUncaughtExceptionHandler(uncaughtExceptionHandler);
	}

}
