package com.jalnovia.common.exception.config.bean;

import java.io.Serializable;

/**
 * Serializable holder for one exception definition: its code, name and reason text, plus numeric
 * module and scheme ids, reached only through getters and setters.
 */
public class ExceDefineBean implements Serializable {
	
	private static final long serialVersionUID = -2566449062652724852L;
	 
    private String exceCode;

    /**
     * This and schemeId are primitive longs, so an unset id reads as 0, and callers cannot tell
     * unset from zero.
     */
    private long moduleId;

    private String exceReason;

    private long schemeId;

    private String exceName;

    public String getExceCode() {
        return exceCode;
    }

    public void setExceCode(String exceCode) {
        this.exceCode = exceCode;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public String getExceReason() {
        return exceReason;
    }

    public void setExceReason(String exceReason) {
        this.exceReason = exceReason;
    }

    public String getExceName() {
        return exceName;
    }

    public void setExceName(String exceName) {
        this.exceName = exceName;
    }

    public long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }
}
