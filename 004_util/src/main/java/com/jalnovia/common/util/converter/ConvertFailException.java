/*
 * A conversion failure carried as a ServiceException, with constructors for a message, a code, a
 * cause and formatted text.
 */
package com.jalnovia.common.util.converter;

import com.jalnovia.common.ServiceException;

public class ConvertFailException extends ServiceException {
	
	public ConvertFailException(String message) {
		super(message);
	}
	public ConvertFailException(String code, String defaultMsg) {
		super(code, defaultMsg);
	}
	public ConvertFailException(String message, Throwable cause) {
		super(message, cause);
	}
	/**
	 * Formats the message first; for example, "bad %s" with "x" becomes "bad x".
	 */
	public ConvertFailException(Throwable cause, String format, Object... args) {
		super(String.format(format, args), cause);
	}
	public ConvertFailException(Throwable cause) {
		super(cause);
	}
}
