/*
 * Application-level BaseException carrying an exception code; each constructor hands code, message
 * and cause straight to BaseException.
 */
package com.jalnovia.common.exception.core.spi;

/**
 * 描述<br>
 * 应用异常
 * @Package:com.jalnovia.common.exception.core.spi.AppException.java
 */
public class AppException extends BaseException {

	private static final long serialVersionUID = -1289363105229645126L;

	public AppException(String excepCode) {
		super(excepCode);
	}

	public AppException(String excepCode, String message) {
		super(excepCode, message);
	}

	public AppException(String excepCode, Throwable cause) {
		super(excepCode, cause);
	}

	public AppException(String excepCode, String message, Throwable cause) {
		super(excepCode, message, cause);
	}

	@Override
	public String toString() {
		// Text is the fixed label, the code and a semicolon, then Throwable's own form, e.g. code
		// E01 gives the label, E01; then the class name and message.
		StringBuilder sbud = new StringBuilder("应用异常编码：");
		sbud.append(getExceCode());
		sbud.append(";");
		return sbud.append(super.toString()).toString();
	}

}
