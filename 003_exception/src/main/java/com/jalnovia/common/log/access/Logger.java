package com.jalnovia.common.log.access;

import com.jalnovia.common.log.core.Log;

import org.apache.commons.logging.LogFactory;

/**
 * Writes records of the common log through commons-logging, under the category of the class the
 * logger is for: one line of the record type and its fields separated by '|'.
 */
public class Logger {

	private final org.apache.commons.logging.Log log;

	private Logger(Class clazz) {
		this.log = LogFactory.getLog(clazz);
	}

	public static Logger getLogger(Class clazz) {
		return new Logger(clazz);
	}

	/**
	 * Writes a system record of the type at error level.
	 */
	public void system(Log type, String[] fields) {
		// Type prints by name: EXCEPTION with fields a, b gives "[EXCEPTION]|a|b"; a null field
		// prints "null", a null array throws NullPointerException.
		StringBuilder sbud = new StringBuilder("[").append(type).append("]");
		for (String field : fields) {
			sbud.append('|').append(field);
		}
		log.error(sbud.toString());
	}
}
