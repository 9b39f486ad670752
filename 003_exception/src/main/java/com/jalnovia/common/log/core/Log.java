package com.jalnovia.common.log.core;

/**
 * Types of the common log's records; a record is written under its type.
 */
public enum Log {
	/**
	 * Its name appears in brackets on every record line, so renaming it changes the logs.
	 */
	EXCEPTION
}
