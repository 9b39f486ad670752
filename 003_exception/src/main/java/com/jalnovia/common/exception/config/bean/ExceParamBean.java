package com.jalnovia.common.exception.config.bean;

import java.io.Serializable;

/**
 * Serializable holder for one exception parameter: a numeric id, a code, an int type and a
 * selection string, with plain getters and setters and no validation.
 */
public class ExceParamBean implements Serializable {
	
	private static final long serialVersionUID = 3481905684730470264L;
	 
    /**
     * paramId and paramType are primitives, so both read as 0 until they are set.
     */
    private long paramId;

    private String paramCode;

    private int paramType;

    /**
     * Stored as given; nothing here checks it against paramType.
     */
    private String paramSelection;
    
    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public int getParamType() {
        return paramType;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public long getParamId() {
        return paramId;
    }

    public void setParamId(long paramId) {
        this.paramId = paramId;
    }

    public String getParamSelection() {
        return paramSelection;
    }

    public void setParamSelection(String paramSelection) {
        this.paramSelection = paramSelection;
    }
}
