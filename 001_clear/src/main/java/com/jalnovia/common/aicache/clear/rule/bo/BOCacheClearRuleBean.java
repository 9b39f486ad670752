package com.jalnovia.common.aicache.clear.rule.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;

import java.sql.Timestamp;

/**
 * Data bean for cache-clear rules, bound to the BOCacheClearRule object type loaded when the class
 * is initialised.
 */
public class BOCacheClearRuleBean extends DataContainer implements DataContainerInterface, IBOCacheClearRuleValue {
    private static String m_boName = "com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRule";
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
     * Resolved once in the static block; a lookup failure turns into a RuntimeException, so the
     * class cannot load and every later use of it fails.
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
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    /**
     * The object type is fixed by the constructor and cannot be changed afterwards.
     */
    public void setObjectType(ObjectType value) throws AIException {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * initX methods set the starting value, which the XInitialValue getters read back later; setX
     * changes only the current value.
     */
    public void initCreateDate(Timestamp value) {
        initProperty("CREATE_DATE", value);
    }

    @Override
    public void setCreateDate(Timestamp value) {
        set("CREATE_DATE", value);
    }

    public void setCreateDateNull() {
        set("CREATE_DATE", null);
    }

    @Override
    public Timestamp getCreateDate() {
        return DataType.getAsDateTime(this.get("CREATE_DATE"));
    }

    /**
     * Returns the value as it was loaded or initialised, before any set call.
     */
    public Timestamp getCreateDateInitialValue() {
        return DataType.getAsDateTime(this.getOldObj("CREATE_DATE"));
    }

    public void initSystemCode(String value) {
        initProperty("SYSTEM_CODE", value);
    }

    @Override
    public void setSystemCode(String value) {
        set("SYSTEM_CODE", value);
    }

    public void setSystemCodeNull() {
        set("SYSTEM_CODE", null);
    }

    @Override
    public String getSystemCode() {
        return DataType.getAsString(this.get("SYSTEM_CODE"));
    }

    public String getSystemCodeInitialValue() {
        return DataType.getAsString(this.getOldObj("SYSTEM_CODE"));
    }

    public void initKeyExpr(String value) {
        initProperty("KEY_EXPR", value);
    }

    @Override
    public void setKeyExpr(String value) {
        set("KEY_EXPR", value);
    }

    public void setKeyExprNull() {
        set("KEY_EXPR", null);
    }

    @Override
    public String getKeyExpr() {
        return DataType.getAsString(this.get("KEY_EXPR"));
    }

    public String getKeyExprInitialValue() {
        return DataType.getAsString(this.getOldObj("KEY_EXPR"));
    }

    public void initModifyDate(Timestamp value) {
        initProperty("MODIFY_DATE", value);
    }

    @Override
    public void setModifyDate(Timestamp value) {
        set("MODIFY_DATE", value);
    }

    public void setModifyDateNull() {
        set("MODIFY_DATE", null);
    }

    @Override
    public Timestamp getModifyDate() {
        return DataType.getAsDateTime(this.get("MODIFY_DATE"));
    }

    public Timestamp getModifyDateInitialValue() {
        return DataType.getAsDateTime(this.getOldObj("MODIFY_DATE"));
    }

    public void initState(String value) {
        initProperty("STATE", value);
    }

    @Override
    public void setState(String value) {
        set("STATE", value);
    }

    public void setStateNull() {
        set("STATE", null);
    }

    @Override
    public String getState() {
        return DataType.getAsString(this.get("STATE"));
    }

    public String getStateInitialValue() {
        return DataType.getAsString(this.getOldObj("STATE"));
    }

    public void initBusiCode(String value) {
        initProperty("BUSI_CODE", value);
    }

    @Override
    public void setBusiCode(String value) {
        set("BUSI_CODE", value);
    }

    public void setBusiCodeNull() {
        set("BUSI_CODE", null);
    }

    @Override
    public String getBusiCode() {
        return DataType.getAsString(this.get("BUSI_CODE"));
    }

    public String getBusiCodeInitialValue() {
        return DataType.getAsString(this.getOldObj("BUSI_CODE"));
    }

    /**
     * Ids are stored boxed as Long under "ID".
     */
    public void initId(long value) {
        initProperty("ID", new Long(value));
    }

    @Override
    public void setId(long value) {
        set("ID", new Long(value));
    }

    /**
     * Clears ID; getId then returns whatever DataType.getAsLong gives for null.
     */
    public void setIdNull() {
        set("ID", null);
    }

    @Override
    public long getId() {
        // The column is read through DataType conversion, so a non-Long stored value is converted
        // rather than cast.
        return DataType.getAsLong(this.get("ID"));
    }

    public long getIdInitialValue() {
        return DataType.getAsLong(this.getOldObj("ID"));
    }

    public void initRemark(String value) {
        initProperty("REMARK", value);
    }

    @Override
    public void setRemark(String value) {
        set("REMARK", value);
    }

    public void setRemarkNull() {
        set("REMARK", null);
    }

    @Override
    public String getRemark() {
        return DataType.getAsString(this.get("REMARK"));
    }

    public String getRemarkInitialValue() {
        return DataType.getAsString(this.getOldObj("REMARK"));
    }

    public void initCachePrefix(String value) {
        initProperty("CACHE_PREFIX", value);
    }

    @Override
    public void setCachePrefix(String value) {
        set("CACHE_PREFIX", value);
    }

    public void setCachePrefixNull() {
        set("CACHE_PREFIX", null);
    }

    @Override
    public String getCachePrefix() {
        return DataType.getAsString(this.get("CACHE_PREFIX"));
    }

    public String getCachePrefixInitialValue() {
        return DataType.getAsString(this.getOldObj("CACHE_PREFIX"));
    }

    public void initSourceSystem(String value) {
        initProperty("SOURCE_SYSTEM", value);
    }

    @Override
    public void setSourceSystem(String value) {
        set("SOURCE_SYSTEM", value);
    }

    public void setSourceSystemNull() {
        set("SOURCE_SYSTEM", null);
    }

    @Override
    public String getSourceSystem() {
        return DataType.getAsString(this.get("SOURCE_SYSTEM"));
    }

    public String getSourceSystemInitialValue() {
        return DataType.getAsString(this.getOldObj("SOURCE_SYSTEM"));
    }
}
