/*
 * Pairs a log message with a throwable as package-visible fields.
 */
package com.jalnovia.common.util.log.impl;

public class LogInfo {
	String message;
	Throwable e;
}
