package com.jalnovia.common.exception.config.bean;

import com.jalnovia.common.exception.core.match.IMatch;

import java.io.Serializable;

/**
 * Serializable holder for an exception type code, together with an IMatch instance and a separate
 * matchClass string.
 */
public class ExceTypeBean implements Serializable {
	
	private static final long serialVersionUID = -2734221367705189407L;
	
    private String typeCode;

    /**
     * Set independently of matchClass; nothing here builds match from matchClass, so the two agree
     * only if the caller keeps them in step.
     */
    private IMatch match;

    private String matchClass;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public IMatch getMatch() {
        return match;
    }

    public void setMatch(IMatch match) {
        this.match = match;
    }

    public String getMatchClass() {
        return matchClass;
    }

    public void setMatchClass(String matchClass) {
        this.matchClass = matchClass;
    }
}
