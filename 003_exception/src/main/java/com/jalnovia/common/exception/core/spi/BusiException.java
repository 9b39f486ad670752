/*
 * A business exception that carries an exception code through BaseException's constructors;
 * toString puts that code in front of the parent's text.
 */
package com.jalnovia.common.exception.core.spi;

/**
 * 描述<br>
 * 业务异常
 * @Package:com.jalnovia.common.exception.core.spi.BusiException.java
 */
public class BusiException extends BaseException {

	private static final long serialVersionUID = 4213645880216549347L;

	public BusiException(String excepCode) {
		super(excepCode);
	}

	public BusiException(String excepCode, String message) {
		super(excepCode, message);
	}

	public BusiException(String excepCode, Throwable cause) {
		super(excepCode, cause);
	}

	public BusiException(String excepCode, String message, Throwable cause) {
		super(excepCode, message, cause);
	}

	@Override
	public String toString() {
		StringBuilder sbud = new StringBuilder("业务异常编码：");
		sbud.append(getExceCode());
		sbud.append(";");
		// For code ORD_0001 the output starts 业务异常编码：ORD_0001; and is followed by BaseException's
		// own string.
		return sbud.append(super.toString()).toString();
	}

}
