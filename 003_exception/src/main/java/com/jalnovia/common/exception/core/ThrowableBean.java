package com.jalnovia.common.exception.core;

import java.util.Map;

/**
 * 异常参数包含信息
 * 
 *
 */
public class ThrowableBean {

    private String classCode;

    private String typeCode;

    private String exceCode;

    private long moduleId;

    private long schemeId;

    private Map<String, Object> systemParams;

    private Map<String, Object> busiParams;

    /**
     * @param classCode
     *            the classCode to set
     */
    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**
     * @param typeCode
     *            the typeCode to set
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * @param exceCode
     *            the exceCode to set
     */
    public void setExceCode(String exceCode) {
        this.exceCode = exceCode;
    }

    /**
     * @param moduleId
     *            the moduleId to set
     */
    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * @param schemeId
     *            the schemeId to set
     */
    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * @param systemParams
     *            the systemParams to set
     */
    public void setSystemParams(Map<String, Object> systemParams) {
        this.systemParams = systemParams;
    }

    /**
     * @param busiParams
     *            the busiParams to set
     */
    public void setBusiParams(Map<String, Object> busiParams) {
        this.busiParams = busiParams;
    }

    public ThrowableBean() {
        super();
    }

    /**
     * Copies fields from the info; the two maps are the context's own map objects, so later
     * context puts show through this bean.
     */
    public ThrowableBean(ThrowableInfo info) {
        this.classCode = info.getClassCode();
        this.typeCode = info.getTypeCode();
        this.exceCode = info.getExceCode();
        this.moduleId = info.getModuleId();
        this.schemeId = info.getSchemeId();
        this.systemParams = info.getContext().systemGetAll();
        this.busiParams = info.getContext().busiGetAll();
    }

    /**
     * @return the classCode
     */
    public String getClassCode() {
        return classCode;
    }

    /**
     * @return the typeCode
     */
    public String getTypeCode() {
        return typeCode;
    }

    /**
     * @return the exceCode
     */
    public String getExceCode() {
        return exceCode;
    }

    /**
     * @return the moduleId
     */
    public long getModuleId() {
        return moduleId;
    }

    /**
     * @return the schemeId
     */
    public long getSchemeId() {
        return schemeId;
    }

    /**
     * @return the systemParams
     */
    public Map<String, Object> getSystemParams() {
        return systemParams;
    }

    /**
     * @return the busiParams
     */
    public Map<String, Object> getBusiParams() {
        return busiParams;
    }

    @Override
    public String toString() {
        // The initial capacity of 100 is only a hint; the buffer grows as needed.
        StringBuffer sb = new StringBuffer(100);
        sb.append("【typeCode】:").append(typeCode).append(";");
        sb.append("【classCode】:").append(classCode).append(";");
        sb.append("【exceCode】:").append(exceCode).append(";");
        sb.append("【moduleId】:").append(moduleId).append(";");
        sb.append("【schemeId】:").append(schemeId).append(";");
        sb.append("【systemParams】:").append(systemParams).append(";");
        sb.append("【busiParams】:").append(this.busiParams);
        return sb.toString();
    }

}
