package com.jalnovia.common.exception.config.bean;

import com.jalnovia.common.exception.config.ConfigConst;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.custom.IBusiReasonSelection;
import com.jalnovia.common.exception.core.custom.ICodeSelection;
import com.jalnovia.common.exception.core.custom.IExceReasonSelection;
import com.jalnovia.common.exception.core.custom.IExceSchemeHandle;
import com.jalnovia.common.exception.core.custom.ILogging;
import com.jalnovia.common.exception.core.custom.IParamInitial;
import com.jalnovia.common.exception.core.helpers.ExceClassHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one exception class's codes and defaults, plus a string attribute map that is created on
 * first use, and turns selected attributes into strategy objects. Callers fill the map with
 * putAttr and then call initial. For each ExceAttrCode key whose value StringUtils.isNotEmpty
 * accepts, initial replaces the matching strategy field with an instance from ExceClassHelper; it
 * copies the reason template straight from the map. Setters can install strategies directly, but a
 * later initial call overwrites any strategy whose attribute has a value.
 */
public class ExceClassBean implements Serializable {
    private static final long serialVersionUID = 1850543120983575241L;

    private String classCode;
    private String typeCode;

    private String defaultExceCode;

    private String defaultExceReason;

    private String parentCode;

    private String className;

    private ICodeSelection codeSeleciton;   // 异常编码
    private IParamInitial paramInitial; // 异常参数
    private IBusiReasonSelection busiReasonSelection;  // 业务原因
    private IExceReasonSelection exceReasonSelection;  // 异常原因
    private ILogging logging;  // 日志处理
    private IExceSchemeHandle exceSchemeHandle;  // 异常方案处理
    private String reasonTemplate;      //异常原因模板

    /**
     * Stays null until the first putAttr, so getAttr and containsAttr treat a null map as empty
     * instead of failing.
     */
    private Map<String, String> attrs;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * Returns null both when the key is absent and when it maps to null; containsAttr tells those
     * two cases apart.
     */
    public String getAttr(String key) {
        if (attrs == null) {
            return null;
        }
        return attrs.get(key);
    }

    /**
     * Creates the HashMap on first use; a duplicate key replaces the earlier value.
     */
    public void putAttr(String key, String value) {
        if (attrs == null) {
            attrs = new HashMap<>();
        }
        attrs.put(key, value);
    }

    public boolean containsAttr(String key) {
        if (attrs == null) {
            return false;
        }
        return attrs.containsKey(key);
    }

    public ICodeSelection getCodeSeleciton() {
        return codeSeleciton;
    }

    public void setCodeSeleciton(ICodeSelection codeSeleciton) {
        this.codeSeleciton = codeSeleciton;
    }

    public String getReasonTemplate() {
        return reasonTemplate;
    }

    public void setReasonTemplate(String reasonTemplate) {
        this.reasonTemplate = reasonTemplate;
    }

    public IBusiReasonSelection getBusiReasonSelection() {
        return busiReasonSelection;
    }

    public void setBusiReasonSelection(IBusiReasonSelection busiReasonSelection) {
        this.busiReasonSelection = busiReasonSelection;
    }

    public IExceReasonSelection getExceReasonSelection() {
        return exceReasonSelection;
    }

    public void setExceReasonSelection(IExceReasonSelection exceReasonSelection) {
        this.exceReasonSelection = exceReasonSelection;
    }

    public ILogging getLogging() {
        return logging;
    }

    public void setLogging(ILogging logging) {
        this.logging = logging;
    }

    public IExceSchemeHandle getExceSchemeHandle() {
        return exceSchemeHandle;
    }

    public void setExceSchemeHandle(IExceSchemeHandle exceSchemeHandle) {
        this.exceSchemeHandle = exceSchemeHandle;
    }

    public String getDefaultExceCode() {
        return defaultExceCode;
    }

    public void setDefaultExceCode(String defaultExceCode) {
        this.defaultExceCode = defaultExceCode;
    }

    public String getDefaultExceReason() {
        return defaultExceReason;
    }

    public void setDefaultExceReason(String defaultExceReason) {
        this.defaultExceReason = defaultExceReason;
    }

    /**
     * Must run after the attributes are put; attributes added later have no effect until it runs
     * again. Each step is independent, so an absent attribute leaves its field as it was. For
     * example, with only EXCE_LOGGING mapped to a value v, logging becomes
     * ExceClassHelper.getExceLogging(v), the other strategies stay unchanged, and reasonTemplate
     * becomes null.
     */
    public void initial() {
        String exceCodeSelection = this.getAttr(ConfigConst.ExceAttrCode.EXCE_CODE_SELECTION);
        if (StringUtils.isNotEmpty(exceCodeSelection)) {
            codeSeleciton = ExceClassHelper.getExceCodeSelection(exceCodeSelection);
        }

        String exceParamInitial = this.getAttr(ConfigConst.ExceAttrCode.EXCE_PARAM_INITIAL);
        if (StringUtils.isNotEmpty(exceParamInitial)) {
            paramInitial = ExceClassHelper.getExceParamInitial(exceParamInitial);
        }

        String busiReasonSelection = this.getAttr(ConfigConst.ExceAttrCode.BUSI_REASON_SELECTION);
        if (StringUtils.isNotEmpty(busiReasonSelection)) {
            // The local variable shadows the field of the same name, so the this qualifier is what
            // makes the assignment reach the field.
            this.busiReasonSelection = ExceClassHelper.getBusiReasonSelection(busiReasonSelection);
        }

        String exceReasonSelection = this.getAttr(ConfigConst.ExceAttrCode.EXCE_REASON_SELECTION);
        if (StringUtils.isNotEmpty(exceReasonSelection)) {
            this.exceReasonSelection = ExceClassHelper.getExceReasonSelection(exceReasonSelection);
        }

        String exceLogging = this.getAttr(ConfigConst.ExceAttrCode.EXCE_LOGGING);
        if (StringUtils.isNotEmpty(exceLogging)) {
            this.logging = ExceClassHelper.getExceLogging(exceLogging);
        }

        String exceSchemeHandle = this.getAttr(ConfigConst.ExceAttrCode.EXCE_SCHEME_HANDLE);
        if (StringUtils.isNotEmpty(exceSchemeHandle)) {
            this.exceSchemeHandle = ExceClassHelper.getExceSchemeHandle(exceSchemeHandle);
        }

        // Unlike the strategy steps above, this assignment runs with no check, so a missing
        // attribute sets reasonTemplate to null even after setReasonTemplate gave it a value.
        this.reasonTemplate = this.getAttr(ConfigConst.ExceAttrCode.EXCE_REASON_TEMPLATE);
    }

    public IParamInitial getParamInitial() {
        return paramInitial;
    }

    public void setParamInitial(IParamInitial paramInitial) {
        this.paramInitial = paramInitial;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
