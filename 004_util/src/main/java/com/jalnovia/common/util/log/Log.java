package com.jalnovia.common.util.log;

/**
 * Logger of one class; hands on to commons-logging, the f variants format with String.format.
 */
public class Log {

	private final org.apache.commons.logging.Log log;

	public Log(String className) {
		this.log = org.apache.commons.logging.LogFactory.getLog(className);
	}

	public void debug(Object message) {
		log.debug(message);
	}

	public void debugf(String format, Object... args) {
		// The guard skips String.format when debug is off; errorf below always formats.
		if (log.isDebugEnabled()) {
			log.debug(String.format(format, args));
		}
	}

	public void infof(String format, Object... args) {
		if (log.isInfoEnabled()) {
			log.info(String.format(format, args));
		}
	}

	public void errorf(String format, Object... args) {
		log.error(String.format(format, args));
	}
}
