/*
 * Installs a DefaultUncaughtExceptionHandlerImpl as the uncaught exception handler through
 * ExceptionHandle each time initial is called.
 */
package com.jalnovia.common.exception.core;

import com.jalnovia.common.exception.core.spi.ExceptionHandle;
import com.jalnovia.common.exception.core.uncaught.impl.DefaultUncaughtExceptionHandlerImpl;

/**
 * 异常组件初始化模块
 */
public class ThrowableInitial {

	public static void initial() {
		// 设置默认UncaughtExceptionHandler
		ExceptionHandle.registerUncaughtExceptionHandler(new DefaultUncaughtExceptionHandlerImpl());
	}

}
