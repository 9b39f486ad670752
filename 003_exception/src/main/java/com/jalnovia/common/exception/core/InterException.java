/*
 * Defines an exception for errors reported by an external system. It extends CRMInterException
 * with an external id, a type, a numeric id, a description and a string parameter map. A new
 * instance starts with exception code "-1". Setting bossExceptionId overwrites the inherited
 * exception code with that id as text, and getMessage prefers the stored description over the
 * constructor message.
 */
package com.jalnovia.common.exception.core;

import com.jalnovia.common.exception.core.spi.CRMInterException;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 外部系统抛出的异常
 *
 */
public class InterException extends CRMInterException {

	private static final long serialVersionUID = 654644722550207970L;
	private static final String DEFAULT_EXCE_CODE = "-1";
    /**
     * The initial -1 matches DEFAULT_EXCE_CODE until setBossExceptionId is called.
     */
    private long bossExceptionId = -1;
	private String exceptionType;
	private long exceptionId;
	private String exceptionDesc;
	private Map<String,String> interParam;

	public InterException() {
		super(DEFAULT_EXCE_CODE);
	}

	public InterException(String message) {
		super(DEFAULT_EXCE_CODE, message);
	}

    public Map<String, String> getInterParam() {
        return interParam;
    }

    public void setInterParam(Map<String, String> interParam) {
        this.interParam = interParam;
    }

    public long getBossExceptionId() {
		return bossExceptionId;
	}

	public void setBossExceptionId(long bossExceptionId) {
		this.bossExceptionId = bossExceptionId;
		// For example, setBossExceptionId(1001) makes the inherited exception code "1001", which
		// keeps the two values in step.
		super.setExceCode(String.valueOf(bossExceptionId));
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String exceptionType) {
		this.exceptionType = exceptionType;
	}

	public long getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(long exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getExceptionDesc() {
		return exceptionDesc;
	}

	public void setExceptionDesc(String exceptionDesc) {
		this.exceptionDesc = exceptionDesc;
	}

	@Override
	public String getMessage(){
		// A null or empty description falls back to the constructor message. For example, new
		// InterException("timeout") with description "" returns "timeout".
		if(StringUtils.isNotEmpty(this.exceptionDesc))
			return this.exceptionDesc;
		else
			return super.getMessage();
	}
}
