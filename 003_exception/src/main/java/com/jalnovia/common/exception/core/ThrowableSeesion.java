/*
 * Keeps a per-thread slot for a ThrowableContext.
 */
package com.jalnovia.common.exception.core;

/**
 * 异常线程会话管理
 */
public class ThrowableSeesion {
	private static final ThreadLocal<ThrowableContext> threadLocal = new ThreadLocal<ThrowableContext>();

}
