package com.jalnovia.common;

/**
 * Unchecked base of the service exceptions; an optional code names the failure for callers.
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Null unless the code constructor was used.
	 */
	private String code;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String code, String defaultMsg) {
		super(defaultMsg);
		this.code = code;
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}

	public String getCode() {
		return code;
	}
}
