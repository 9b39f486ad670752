/*
 * CRM interface exception: a BaseException whose constructors pass code, message and cause
 * straight to the base class.
 */
package com.jalnovia.common.exception.core.spi;

/**
 * 描述<br>
 * CRM异常
 * @Package:com.jalnovia.common.exception.core.spi.CRMInterException.java
 */
public class CRMInterException extends BaseException {

	private static final long serialVersionUID = -5926203172711504405L;

	public CRMInterException(String exceCode) {
		super(exceCode);
	}

	public CRMInterException(String excepCode, String message) {
		super(excepCode, message);
	}

	public CRMInterException(String excepCode, Throwable cause) {
		super(excepCode, cause);
	}

	public CRMInterException(String excepCode, String message, Throwable cause) {
		super(excepCode, message, cause);
	}

	@Override
	public String toString() {
		// Text is the fixed CRM label, the code and a semicolon, then Throwable's form, e.g. code
		// C7 gives the label, C7; then class name and message.
		StringBuilder sbud = new StringBuilder("CRM异常编码：");
		sbud.append(getExceCode());
		sbud.append(";");
		return sbud.append(super.toString()).toString();
	}
}
