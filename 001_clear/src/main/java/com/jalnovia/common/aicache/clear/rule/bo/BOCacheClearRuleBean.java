/*
 * Typed wrapper around the framework DataContainer for one cache-clear rule record. Each
 * column-name constant is the key under which the container holds that column's value. Getters
 * convert the stored object with DataType, and setters store the value as given. The object type
 * is looked up once from the BO name in a static block, every instance is built on it, and it
 * cannot be replaced. For each column, init* goes through initProperty, set* and set*Null change
 * the current value, and get*InitialValue reads the container's old value through getOldObj.
 */
package com.jalnovia.common.aicache.clear.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;

import java.sql.Timestamp;

public class BOCacheClearRuleBean extends DataContainer implements DataContainerInterface, IBOCacheClearRuleValue {
    /**
     * The BO name the static block uses to look up this bean's object type.
     */
    private static String m_boName = "com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRule";
    /**
     * Column-name keys passed to get, set, initProperty and getOldObj by the accessors below.
     */
    public static final String S_CreateDate = "CREATE_DATE";

    public static final String S_SystemCode = "SYSTEM_CODE";

    public static final String S_KeyExpr = "KEY_EXPR";

    public static final String S_ModifyDate = "MODIFY_DATE";

    public static final String S_State = "STATE";

    public static final String S_BusiCode = "BUSI_CODE";

    public static final String S_Id = "ID";

    public static final String S_Remark = "REMARK";

    public static final String S_CachePrefix = "CACHE_PREFIX";

    public static final String S_SourceSystem = "SOURCE_SYSTEM";

    /**
     * Stays null until the static block runs. If the lookup fails, a RuntimeException leaves class
     * initialization, so the class cannot be used.
     */
    public static ObjectType S_TYPE = null;

    static {
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOCacheClearRuleBean() throws AIException {
        // Every instance shares the single object type resolved at class load.
        super(S_TYPE);
    }

    /**
     * Gives the object type without needing an instance.
     */
    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    public void setObjectType(ObjectType value) throws AIException {
        // Always throws, so the type passed to the constructor stays fixed.
        throw new AIException("Cannot reset ObjectType");
    }

    public void initCreateDate(Timestamp value) {
        initProperty(S_CreateDate, value);
    }

    @Override
    public void setCreateDate(Timestamp value) {
        set(S_CreateDate, value);
    }

    public void setCreateDateNull() {
        set(S_CreateDate, null);
    }

    @Override
    public Timestamp getCreateDate() {
        // DataType.getAsDateTime converts whatever object the container holds into a Timestamp.
        return DataType.getAsDateTime(this.get(S_CreateDate));
    }

    public Timestamp getCreateDateInitialValue() {
        // Reads the old value kept by the container, not the current one, so callers can compare
        // the two after a set.
        return DataType.getAsDateTime(this.getOldObj(S_CreateDate));
    }

    public void initSystemCode(String value) {
        initProperty(S_SystemCode, value);
    }

    @Override
    public void setSystemCode(String value) {
        set(S_SystemCode, value);
    }

    public void setSystemCodeNull() {
        set(S_SystemCode, null);
    }

    @Override
    public String getSystemCode() {
        return DataType.getAsString(this.get(S_SystemCode));
    }

    public String getSystemCodeInitialValue() {
        return DataType.getAsString(this.getOldObj(S_SystemCode));
    }

    public void initKeyExpr(String value) {
        initProperty(S_KeyExpr, value);
    }

    @Override
    public void setKeyExpr(String value) {
        set(S_KeyExpr, value);
    }

    public void setKeyExprNull() {
        set(S_KeyExpr, null);
    }

    @Override
    public String getKeyExpr() {
        return DataType.getAsString(this.get(S_KeyExpr));
    }

    public String getKeyExprInitialValue() {
        return DataType.getAsString(this.getOldObj(S_KeyExpr));
    }

    public void initModifyDate(Timestamp value) {
        initProperty(S_ModifyDate, value);
    }

    @Override
    public void setModifyDate(Timestamp value) {
        set(S_ModifyDate, value);
    }

    public void setModifyDateNull() {
        set(S_ModifyDate, null);
    }

    @Override
    public Timestamp getModifyDate() {
        return DataType.getAsDateTime(this.get(S_ModifyDate));
    }

    public Timestamp getModifyDateInitialValue() {
        return DataType.getAsDateTime(this.getOldObj(S_ModifyDate));
    }

    public void initState(String value) {
        initProperty(S_State, value);
    }

    @Override
    public void setState(String value) {
        set(S_State, value);
    }

    public void setStateNull() {
        set(S_State, null);
    }

    @Override
    public String getState() {
        return DataType.getAsString(this.get(S_State));
    }

    public String getStateInitialValue() {
        return DataType.getAsString(this.getOldObj(S_State));
    }

    public void initBusiCode(String value) {
        initProperty(S_BusiCode, value);
    }

    @Override
    public void setBusiCode(String value) {
        set(S_BusiCode, value);
    }

    public void setBusiCodeNull() {
        set(S_BusiCode, null);
    }

    @Override
    public String getBusiCode() {
        return DataType.getAsString(this.get(S_BusiCode));
    }

    public String getBusiCodeInitialValue() {
        return DataType.getAsString(this.getOldObj(S_BusiCode));
    }

    public void initId(long value) {
        // The primitive is boxed to Long before storing, because the container holds objects.
        initProperty(S_Id, new Long(value));
    }

    @Override
    public void setId(long value) {
        set(S_Id, new Long(value));
    }

    /**
     * Since setId takes a primitive long, this is the only way to store null in the id column.
     */
    public void setIdNull() {
        set(S_Id, null);
    }

    @Override
    public long getId() {
        // Returns a primitive long, converted from the stored object by DataType.getAsLong.
        return DataType.getAsLong(this.get(S_Id));
    }

    public long getIdInitialValue() {
        return DataType.getAsLong(this.getOldObj(S_Id));
    }

    public void initRemark(String value) {
        initProperty(S_Remark, value);
    }

    @Override
    public void setRemark(String value) {
        set(S_Remark, value);
    }

    public void setRemarkNull() {
        set(S_Remark, null);
    }

    @Override
    public String getRemark() {
        return DataType.getAsString(this.get(S_Remark));
    }

    public String getRemarkInitialValue() {
        return DataType.getAsString(this.getOldObj(S_Remark));
    }

    public void initCachePrefix(String value) {
        initProperty(S_CachePrefix, value);
    }

    @Override
    public void setCachePrefix(String value) {
        set(S_CachePrefix, value);
    }

    public void setCachePrefixNull() {
        set(S_CachePrefix, null);
    }

    @Override
    public String getCachePrefix() {
        // Like the other string columns, the stored object is converted with DataType.getAsString.
        return DataType.getAsString(this.get(S_CachePrefix));
    }

    public String getCachePrefixInitialValue() {
        return DataType.getAsString(this.getOldObj(S_CachePrefix));
    }

    public void initSourceSystem(String value) {
        initProperty(S_SourceSystem, value);
    }

    @Override
    public void setSourceSystem(String value) {
        set(S_SourceSystem, value);
    }

    public void setSourceSystemNull() {
        set(S_SourceSystem, null);
    }

    @Override
    public String getSourceSystem() {
        return DataType.getAsString(this.get(S_SourceSystem));
    }

    public String getSourceSystemInitialValue() {
        // Reads the source system's old value through getOldObj, like the other *InitialValue
        // getters.
        return DataType.getAsString(this.getOldObj(S_SourceSystem));
    }
}
