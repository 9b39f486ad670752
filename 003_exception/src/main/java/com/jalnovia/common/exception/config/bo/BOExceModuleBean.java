/*
 * Wraps one module record in the appframe2 DataContainer; PARENT_ID is stored alongside MODULE_ID.
 * Every property uses init, set, Null-set, get and InitialValue accessors. They go through
 * initProperty, set, get and getOldObj respectively, with DataType converting on the way out. A
 * single object type, looked up once at class load, is shared by all instances and cannot be
 * reset.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceModuleValue;

public class BOExceModuleBean extends DataContainer implements
        DataContainerInterface, IBOExceModuleValue {
    /**
     * Read only by the static block, which passes it to the object type factory.
     */
    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceModule";

    public static final String S_ModuleId = "MODULE_ID";

    public static final String S_Remarks = "REMARKS";

    public static final String S_ModuldCode = "MODULD_CODE";

    /**
     * Key for the parent module's id, stored as a Long like MODULE_ID.
     */
    public static final String S_ParentId = "PARENT_ID";

    public static final String S_ModuleType = "MODULE_TYPE";

    public static final String S_ModuldName = "MODULD_NAME";

    public static ObjectType S_TYPE = null;

    static {
        // Runs once during class initialisation, before any constructor can use S_TYPE.
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(
                    m_boName);
        } catch (Exception e) {
            // Any lookup failure stops the class from loading, so no instance is created with a
            // null type.
            throw new RuntimeException(e);
        }
    }

    /**
     * Binds the instance to the shared S_TYPE.
     */
    public BOExceModuleBean() throws AIException {
        super(S_TYPE);
    }

    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    /**
     * Always throws, keeping the constructor's type fixed.
     */
    public void setObjectType(ObjectType value) throws AIException {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * The long value is boxed into a Long before it is stored.
     */
    public void initModuleId(long value) {
        this.initProperty(S_ModuleId, new Long(value));
    }

    public void setModuleId(long value) {
        set(S_ModuleId, new Long(value));
    }

    public void setModuleIdNull() {
        set(S_ModuleId, null);
    }

    public long getModuleId() {
        return DataType.getAsLong(get(S_ModuleId));
    }

    public long getModuleIdInitialValue() {
        return DataType.getAsLong(getOldObj(S_ModuleId));
    }

    public void initRemarks(String value) {
        this.initProperty(S_Remarks, value);
    }

    public void setRemarks(String value) {
        set(S_Remarks, value);
    }

    public void setRemarksNull() {
        set(S_Remarks, null);
    }

    public String getRemarks() {
        return DataType.getAsString(get(S_Remarks));
    }

    public String getRemarksInitialValue() {
        return DataType.getAsString(getOldObj(S_Remarks));
    }

    public void initModuldCode(String value) {
        this.initProperty(S_ModuldCode, value);
    }

    public void setModuldCode(String value) {
        set(S_ModuldCode, value);
    }

    public void setModuldCodeNull() {
        set(S_ModuldCode, null);
    }

    public String getModuldCode() {
        return DataType.getAsString(get(S_ModuldCode));
    }

    public String getModuldCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_ModuldCode));
    }

    /**
     * Boxed into a Long, like MODULE_ID.
     */
    public void initParentId(long value) {
        this.initProperty(S_ParentId, new Long(value));
    }

    public void setParentId(long value) {
        set(S_ParentId, new Long(value));
    }

    /**
     * The only way to clear PARENT_ID, since setParentId takes a primitive long.
     */
    public void setParentIdNull() {
        set(S_ParentId, null);
    }

    public long getParentId() {
        return DataType.getAsLong(get(S_ParentId));
    }

    public long getParentIdInitialValue() {
        return DataType.getAsLong(getOldObj(S_ParentId));
    }

    /**
     * MODULE_TYPE is handled as an int in this class, so it is stored as an Integer and read with
     * getAsInt.
     */
    public void initModuleType(int value) {
        this.initProperty(S_ModuleType, new Integer(value));
    }

    public void setModuleType(int value) {
        set(S_ModuleType, new Integer(value));
    }

    public void setModuleTypeNull() {
        set(S_ModuleType, null);
    }

    /**
     * Returns a primitive int, so a cleared entry comes back as whatever DataType.getAsInt gives
     * for null.
     */
    public int getModuleType() {
        return DataType.getAsInt(get(S_ModuleType));
    }

    public int getModuleTypeInitialValue() {
        return DataType.getAsInt(getOldObj(S_ModuleType));
    }

    public void initModuldName(String value) {
        this.initProperty(S_ModuldName, value);
    }

    public void setModuldName(String value) {
        set(S_ModuldName, value);
    }

    public void setModuldNameNull() {
        set(S_ModuldName, null);
    }

    public String getModuldName() {
        return DataType.getAsString(get(S_ModuldName));
    }

    /**
     * Reads MODULD_NAME through getOldObj instead of get, with the same String conversion as
     * getModuldName.
     */
    public String getModuldNameInitialValue() {
        return DataType.getAsString(getOldObj(S_ModuldName));
    }
}
