package com.ai.appframe2.common;

/**
 * Stand-in for the outside framework's checked exception of the same name, thrown by bean code.
 */
public class AIException extends Exception {

	public AIException(String message) {
		super(message);
	}
}
