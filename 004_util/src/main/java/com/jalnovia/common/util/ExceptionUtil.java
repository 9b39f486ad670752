package com.jalnovia.common.util;

public class ExceptionUtil {

	/**
	 * Returns a RuntimeException as it is and wraps any other Throwable.
	 */
	public static RuntimeException toRuntimeException(Throwable e) {
		if (e instanceof RuntimeException) {
			return (RuntimeException) e;
		}
		// The original stays reachable as the cause.
		return new RuntimeException(e);
	}
}
