/*
 * Wraps one exception definition record in the appframe2 DataContainer, using the column-name
 * constants below as property keys. Each property follows one pattern: an init method seeds it
 * through initProperty, and a set method plus a matching Null setter write it through set. A
 * getter reads it through get and converts it with DataType, and an InitialValue getter reads the
 * same key through getOldObj instead. The object type is looked up once when the class loads, and
 * every instance is built against that shared type, which cannot be replaced afterwards.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineInfoValue;

import java.sql.Timestamp;

public class BOExceDefineInfoBean extends DataContainer implements
        DataContainerInterface, IBOExceDefineInfoValue {
    /**
     * Name handed to the object type factory in the static block; nothing else reads it.
     */
    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceDefineInfo";

    /**
     * Property keys passed to initProperty, set, get and getOldObj. Each key is shared by all five
     * accessors of its property, so editing a string here changes which stored entry every one of
     * them touches.
     */
    public static final String S_ExceTypeName = "EXCE_TYPE_NAME";

    public static final String S_OpId = "OP_ID";

    public static final String S_ModuleId = "MODULE_ID";

    public static final String S_State = "STATE";

    public static final String S_Remarks = "REMARKS";

    public static final String S_ExceCode = "EXCE_CODE";

    public static final String S_ExceTypeCode = "EXCE_TYPE_CODE";

    public static final String S_ModuldCode = "MODULD_CODE";

    public static final String S_ExceReason = "EXCE_REASON";

    public static final String S_ExceName = "EXCE_NAME";

    public static final String S_ModuleType = "MODULE_TYPE";

    public static final String S_OrgId = "ORG_ID";

    public static final String S_ModuldName = "MODULD_NAME";

    public static final String S_DoneDate = "DONE_DATE";

    public static final String S_ExceClass = "EXCE_CLASS";
    
    public static final String S_SchemeName = "SCHEME_NAME";
    
    public static final String S_DoneCode = "DONE_CODE";
    
    public static final String S_ExceClassCode = "EXCE_CLASS_CODE";
    
    public static final String S_SchemeId = "SCHEME_ID";

    

    /**
     * Shared by every instance through the constructor; it is assigned only by the static block
     * below.
     */
    public static ObjectType S_TYPE = null;

    static {
        // Runs once, during class initialisation, before any constructor or getObjectTypeStatic
        // call can read S_TYPE.
        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(
                    m_boName);
        } catch (Exception e) {
            // Any lookup failure is rethrown unchecked from the static initialiser. The JVM
            // therefore raises ExceptionInInitializerError and later uses of the class fail with
            // NoClassDefFoundError, instead of instances being built with a null type.
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the shared S_TYPE to the DataContainer constructor, so every bean of this class
     * carries the same object type.
     */
    public BOExceDefineInfoBean() throws AIException {
        super(S_TYPE);
    }

    /**
     * Lets callers obtain the type without creating an instance; it is the same object the
     * constructor passes to the superclass.
     */
    public static ObjectType getObjectTypeStatic() throws AIException {
        return S_TYPE;
    }

    /**
     * Always throws, so the type fixed by the constructor cannot be swapped on an existing
     * instance.
     */
    public void setObjectType(ObjectType value) throws AIException {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * Init methods go through initProperty while set methods go through set, so which one a caller
     * picks decides which DataContainer path the value takes.
     */
    public void initExceTypeName(String value) {
        this.initProperty(S_ExceTypeName, value);
    }

    public void setExceTypeName(String value) {
        set(S_ExceTypeName, value);
    }

    /**
     * Stores null under the key through the same set call; for this String property that is what
     * setExceTypeName(null) would also pass.
     */
    public void setExceTypeNameNull() {
        set(S_ExceTypeName, null);
    }

    /**
     * Returns the stored object as converted by DataType.getAsString.
     */
    public String getExceTypeName() {
        return DataType.getAsString(get(S_ExceTypeName));
    }

    /**
     * Reads the key through getOldObj instead of get, with the same String conversion as
     * getExceTypeName.
     */
    public String getExceTypeNameInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceTypeName));
    }

    /**
     * Numeric properties take a primitive long and box it into a Long before storing, so entries
     * filled through these methods hold Long objects.
     */
    public void initOpId(long value) {
        this.initProperty(S_OpId, new Long(value));
    }

    public void setOpId(long value) {
        set(S_OpId, new Long(value));
    }

    /**
     * The only way to clear OP_ID, because setOpId takes a primitive long and cannot pass null.
     */
    public void setOpIdNull() {
        set(S_OpId, null);
    }

    /**
     * Because the return type is a primitive long, a value cleared with setOpIdNull comes back as
     * whatever DataType.getAsLong yields for null, not as an absent value.
     */
    public long getOpId() {
        return DataType.getAsLong(get(S_OpId));
    }

    public long getOpIdInitialValue() {
        return DataType.getAsLong(getOldObj(S_OpId));
    }

    /**
     * MODULE_ID follows the OP_ID pattern: a boxed Long goes in, getAsLong comes out, and
     * setModuleIdNull clears it.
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

    public void initState(String value) {
        this.initProperty(S_State, value);
    }

    public void setState(String value) {
        set(S_State, value);
    }

    public void setStateNull() {
        set(S_State, null);
    }

    public String getState() {
        return DataType.getAsString(get(S_State));
    }

    public String getStateInitialValue() {
        return DataType.getAsString(getOldObj(S_State));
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

    public void initExceCode(String value) {
        this.initProperty(S_ExceCode, value);
    }

    public void setExceCode(String value) {
        set(S_ExceCode, value);
    }

    public void setExceCodeNull() {
        set(S_ExceCode, null);
    }

    public String getExceCode() {
        return DataType.getAsString(get(S_ExceCode));
    }

    public String getExceCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceCode));
    }

    public void initExceTypeCode(String value) {
        this.initProperty(S_ExceTypeCode, value);
    }

    public void setExceTypeCode(String value) {
        set(S_ExceTypeCode, value);
    }

    public void setExceTypeCodeNull() {
        set(S_ExceTypeCode, null);
    }

    public String getExceTypeCode() {
        return DataType.getAsString(get(S_ExceTypeCode));
    }

    public String getExceTypeCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceTypeCode));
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

    public void initExceReason(String value) {
        this.initProperty(S_ExceReason, value);
    }

    public void setExceReason(String value) {
        set(S_ExceReason, value);
    }

    public void setExceReasonNull() {
        set(S_ExceReason, null);
    }

    public String getExceReason() {
        return DataType.getAsString(get(S_ExceReason));
    }

    public String getExceReasonInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceReason));
    }

    public void initExceName(String value) {
        this.initProperty(S_ExceName, value);
    }

    public void setExceName(String value) {
        set(S_ExceName, value);
    }

    public void setExceNameNull() {
        set(S_ExceName, null);
    }

    public String getExceName() {
        return DataType.getAsString(get(S_ExceName));
    }

    public String getExceNameInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceName));
    }

    /**
     * MODULE_TYPE is handled as a long in this class, so it is boxed into a Long here and read
     * with getAsLong.
     */
    public void initModuleType(long value) {
        this.initProperty(S_ModuleType, new Long(value));
    }

    public void setModuleType(long value) {
        set(S_ModuleType, new Long(value));
    }

    public void setModuleTypeNull() {
        set(S_ModuleType, null);
    }

    public long getModuleType() {
        return DataType.getAsLong(get(S_ModuleType));
    }

    public long getModuleTypeInitialValue() {
        return DataType.getAsLong(getOldObj(S_ModuleType));
    }

    public void initOrgId(long value) {
        this.initProperty(S_OrgId, new Long(value));
    }

    public void setOrgId(long value) {
        set(S_OrgId, new Long(value));
    }

    public void setOrgIdNull() {
        set(S_OrgId, null);
    }

    public long getOrgId() {
        return DataType.getAsLong(get(S_OrgId));
    }

    public long getOrgIdInitialValue() {
        return DataType.getAsLong(getOldObj(S_OrgId));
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

    public String getModuldNameInitialValue() {
        return DataType.getAsString(getOldObj(S_ModuldName));
    }

    /**
     * Stores the Timestamp object passed in under DONE_DATE; the getters convert it back through
     * DataType.getAsDateTime.
     */
    public void initDoneDate(java.sql.Timestamp value) {
        this.initProperty(S_DoneDate, value);
    }

    public void setDoneDate(java.sql.Timestamp value) {
        set(S_DoneDate, value);
    }

    public void setDoneDateNull() {
        set(S_DoneDate, null);
    }

    /**
     * Converts the stored object with getAsDateTime, so callers get a Timestamp even though get
     * returns a plain Object.
     */
    public java.sql.Timestamp getDoneDate() {
        return DataType.getAsDateTime(get(S_DoneDate));
    }

    public Timestamp getDoneDateInitialValue() {
        return DataType.getAsDateTime(getOldObj(S_DoneDate));
    }

    public void initExceClass(String value) {
        this.initProperty(S_ExceClass, value);
    }

    public void setExceClass(String value) {
        set(S_ExceClass, value);
    }

    public void setExceClassNull() {
        set(S_ExceClass, null);
    }

    public String getExceClass() {
        return DataType.getAsString(get(S_ExceClass));
    }

    public String getExceClassInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceClass));
    }

    public void initSchemeName(String value) {
        this.initProperty(S_SchemeName, value);
    }

    public void setSchemeName(String value) {
        set(S_SchemeName, value);
    }

    public void setSchemeNameNull() {
        set(S_SchemeName, null);
    }

    public String getSchemeName() {
        return DataType.getAsString(get(S_SchemeName));
    }

    public String getSchemeNameInitialValue() {
        return DataType.getAsString(getOldObj(S_SchemeName));
    }

    /**
     * DONE_CODE is boxed into a Long like the other long keys.
     */
    public void initDoneCode(long value) {
        this.initProperty(S_DoneCode, new Long(value));
    }

    public void setDoneCode(long value) {
        set(S_DoneCode, new Long(value));
    }

    public void setDoneCodeNull() {
        set(S_DoneCode, null);
    }

    public long getDoneCode() {
        return DataType.getAsLong(get(S_DoneCode));
    }

    public long getDoneCodeInitialValue() {
        return DataType.getAsLong(getOldObj(S_DoneCode));
    }

    public void initExceClassCode(String value) {
        this.initProperty(S_ExceClassCode, value);
    }

    public void setExceClassCode(String value) {
        set(S_ExceClassCode, value);
    }

    public void setExceClassCodeNull() {
        set(S_ExceClassCode, null);
    }

    public String getExceClassCode() {
        return DataType.getAsString(get(S_ExceClassCode));
    }

    public String getExceClassCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_ExceClassCode));
    }

    /**
     * SCHEME_ID is the last long key and follows the same boxing pattern.
     */
    public void initSchemeId(long value) {
        this.initProperty(S_SchemeId, new Long(value));
    }

    public void setSchemeId(long value) {
        set(S_SchemeId, new Long(value));
    }

    /**
     * Clears SCHEME_ID; setSchemeId cannot pass null because it takes a primitive.
     */
    public void setSchemeIdNull() {
        set(S_SchemeId, null);
    }

    public long getSchemeId() {
        return DataType.getAsLong(get(S_SchemeId));
    }

    /**
     * Reads the value through getOldObj rather than get, like every other InitialValue getter in
     * this class.
     */
    public long getSchemeIdInitialValue() {
        return DataType.getAsLong(getOldObj(S_SchemeId));
    }
}
