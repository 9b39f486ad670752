/*
 * Contract for a logging backend: supplies named loggers and reports whether it can work.
 */
package com.jalnovia.common.util.log;

public interface LogAdapter {
	Log getLogger(String className);
	boolean canWork();
}
