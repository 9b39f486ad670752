package com.jalnovia.common.exception.config.bean;

import java.io.Serializable;

/**
 * Serializable holder that pairs a class code and a match value with an exception code and an int
 * match type; it holds no matching logic itself.
 */
public class ExceMatchBean implements Serializable {
	
	private static final long serialVersionUID = -7225315858451040028L;
	
    private String classCode;

    private String matchValue;

    /**
     * An int, so an unset match type reads as 0; this class gives no meaning to any particular
     * value.
     */
    private int matchType;

    private String exceCode;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getExceCode() {
        return exceCode;
    }

    public void setExceCode(String exceCode) {
        this.exceCode = exceCode;
    }
}
