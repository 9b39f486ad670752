/*
 * Base checked exception for the framework's coded exceptions, holding an exception code and an
 * optional map of named parameters. Its constructors are package-private, so only classes in this
 * package can extend it directly. Every put overload boxes its value and goes through checkAndPut,
 * and put and putAll return this so calls chain, e.g. ex.put("id", 5).put("name", "x").
 */
package com.jalnovia.common.exception.core.spi;

import com.jalnovia.common.exception.config.helpers.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述<br>
 * 应用异常/业务异常继承的父类
 * @Package:com.jalnovia.common.exception.core.spi.BaseException.java
 */
public abstract class BaseException extends Exception {

	private static final long serialVersionUID = -7769002871700788063L;
	private String exceCode;
	/**
	 * Created lazily by the first accepted put or putAll, so getAll returns null until then.
	 */
	private Map<String, Object> exceParams;

	BaseException(String exceCode) {
		this.exceCode = exceCode;
	}

	BaseException(String exceCode, String message) {
		super(message);
		this.exceCode = exceCode;
	}

	BaseException(String exceCode, Throwable cause) {
		super(cause);
		this.exceCode = exceCode;
	}

	BaseException(String exceCode, String message, Throwable cause) {
		super(message, cause);
		this.exceCode = exceCode;

	}

	public String getExceCode() {
		return exceCode;
	}

	public void setExceCode(String exceCode) {
		this.exceCode = exceCode;
	}

	public BaseException put(String key, boolean value) {
		return checkAndPut(key, value);
	}

	public BaseException put(String key, short value) {
		return checkAndPut(key, value);
	}

	public BaseException put(String key, int value) {
		return checkAndPut(key, value);
	}

	public BaseException put(String key, long value) {
		return checkAndPut(key, value);
	}

	public BaseException put(String key, float value) {
		return checkAndPut(key, value);
	}

	public BaseException put(String key, double value) {
		return checkAndPut(key, value);
	}

	public BaseException put(String key, String value) {
		return checkAndPut(key, value);
	}

	private BaseException checkAndPut(String key, Object value) {
		// Keys for which isEmptyString is true are dropped silently; a repeated key overwrites the
		// earlier value.
		if (StringUtils.isEmptyString(key)) {
			return this;
		}

		if (exceParams == null) {
			exceParams = new HashMap<String, Object>();
		}

		exceParams.put(key, value);
		return this;
	}

	public BaseException putAll(Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return this;
		}

		if (exceParams == null) {
			exceParams = new HashMap<String, Object>();
		}

		exceParams.putAll(params);
		return this;
	}

	public Map<String, Object> getAll() {
		// Returns the field itself, so changes made through the returned map show up in this
		// exception.
		return exceParams;
	}
}
