/*
 * DADB exception: a BaseException whose constructors pass code, message and cause straight to the
 * base class.
 */
package com.jalnovia.common.exception.core.spi;

/**
 * 描述<br>
 * DADB异常
 * @Package:com.jalnovia.common.exception.core.spi.DADBException.java
 */
public class DADBException extends BaseException {

	public DADBException(String exceCode) {
		super(exceCode);
	}

	public DADBException(String exceCode, String message, Throwable cause) {
		super(exceCode, message, cause);
	}

	public DADBException(String exceCode, String message) {
		super(exceCode, message);
	}

	public DADBException(String exceCode, Throwable cause) {
		super(exceCode, cause);
	}

	@Override
	public String toString() {
		// Text is the fixed DADB label, the code and a semicolon, then Throwable's class name and
		// message.
		StringBuilder sbud = new StringBuilder("DADB异常编码：");
		sbud.append(getExceCode());
		sbud.append(";");
		return sbud.append(super.toString()).toString();
	}
}
