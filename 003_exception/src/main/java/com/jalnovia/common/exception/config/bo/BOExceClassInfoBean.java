/*
 * Holds one record of seventeen columns as a DataContainer. Its ObjectType is fetched once by name
 * when the class loads and is then fixed for every instance. The columns carry three value types:
 * eleven strings read back with DataType.getAsString, five longs boxed with new Long on the way in
 * and converted with DataType.getAsLong on the way out, and one Timestamp read with
 * DataType.getAsDateTime. The keys are the union of those in BOExceClassBean and BOExceDefineBean
 * (7 + 12 − 3 shared = 16), plus EXCE_TYPE_NAME.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassInfoValue;

import java.sql.Timestamp;

public class BOExceClassInfoBean extends DataContainer implements DataContainerInterface, IBOExceClassInfoValue
{
    /**
     * The static block asks the object type factory for the type under this name.
     */
    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceClassInfo";

    /**
     * Keys of the seventeen columns. The accessors repeat these strings as literals instead of
     * using the constants, so a key change must be made in both places.
     */
    public  static final String S_ExceTypeName = "EXCE_TYPE_NAME";
    public  static final String S_ModuleId = "MODULE_ID";
    public  static final String S_OpId = "OP_ID";
    public  static final String S_State = "STATE";
    public  static final String S_ParentCode = "PARENT_CODE";
    public  static final String S_Remarks = "REMARKS";
    public  static final String S_ExceCode = "EXCE_CODE";
    public  static final String S_ExceTypeCode = "EXCE_TYPE_CODE";
    public  static final String S_ExceReason = "EXCE_REASON";
    public  static final String S_DefaultExceCode = "DEFAULT_EXCE_CODE";
    public  static final String S_ExceName = "EXCE_NAME";
    public  static final String S_OrgId = "ORG_ID";
    public  static final String S_DoneDate = "DONE_DATE";
    public  static final String S_ExceClass = "EXCE_CLASS";
    public  static final String S_DoneCode = "DONE_CODE";
    public  static final String S_ExceClassCode = "EXCE_CLASS_CODE";
    public  static final String S_SchemeId = "SCHEME_ID";

    /**
     * Shared by all instances. It is set once in the static block and handed to DataContainer by
     * the constructor.
     */
    public static ObjectType S_TYPE =null;
    static { 
        try {
            // A failed lookup is rethrown unchecked. Coming from a static initializer, it appears
            // as ExceptionInInitializerError on the first use of the class, and later uses of the
            // class fail as well.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOExceClassInfoBean() throws AIException
    {
        // The ObjectType is fixed here. Together with setObjectType below, this means no instance
        // can change it.
        super(S_TYPE);
    }
    
    /**
     * Returns the cached type with no instance needed. The declared AIException is never thrown by
     * this body.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    /**
     * Rejects every call, so the type chosen at construction cannot be replaced.
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }
    
    /**
     * Writes through initProperty, not set. Every init method here follows this pattern for its
     * column.
     */
    public void initExceTypeName(String value)
    {
      this.initProperty("EXCE_TYPE_NAME",value);
    }

    /**
     * ExceTypeName
     */
    public void setExceTypeName(String value)
    {
       this.set("EXCE_TYPE_NAME",value);
    }
    public void setExceTypeNameNull()
    {
       this.set("EXCE_TYPE_NAME",null);
    }

    /**
     * ExceTypeName
     * 
     * @return String
     */
    public String getExceTypeName()
    {
        return DataType.getAsString(this.get("EXCE_TYPE_NAME"));
    }
    public String getExceTypeNameInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_TYPE_NAME"));
    }

    /**
     * The primitive long is boxed into a Long before initProperty, because the container stores
     * objects. The other four long columns (OP_ID, ORG_ID, DONE_CODE, SCHEME_ID) do the same.
     */
    public void initModuleId(long value)
    {
      this.initProperty("MODULE_ID",new Long(value));
    }

    /**
     * ModuleId
     */
    public void setModuleId(long value)
    {
       // Boxes the primitive before calling set. A primitive long parameter cannot carry null,
       // which is why setModuleIdNull exists.
       this.set("MODULE_ID",new Long(value));
    }
    /**
     * The only way to store null under MODULE_ID, because setModuleId takes a primitive long.
     */
    public void setModuleIdNull()
    {
       this.set("MODULE_ID",null);
    }

    /**
     * ModuleId
     * 
     * @return long
     */
    public long getModuleId()
    {
        // The return type is a primitive long, so the caller sees only what DataType.getAsLong
        // makes of the stored object.
        return DataType.getAsLong(this.get("MODULE_ID"));
    }
    /**
     * Same conversion as getModuleId, but it reads through getOldObj instead of get.
     */
    public long getModuleIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("MODULE_ID"));
    }

    public void initOpId(long value)
    {
      this.initProperty("OP_ID",new Long(value));
    }

    /**
     * OpId
     */
    public void setOpId(long value)
    {
       this.set("OP_ID",new Long(value));
    }
    public void setOpIdNull()
    {
       this.set("OP_ID",null);
    }

    /**
     * OpId
     * 
     * @return long
     */
    public long getOpId()
    {
        return DataType.getAsLong(this.get("OP_ID"));
    }
    public long getOpIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("OP_ID"));
    }

    public void initState(String value)
    {
      this.initProperty("STATE",value);
    }

    /**
     * State
     */
    public void setState(String value)
    {
       this.set("STATE",value);
    }
    /**
     * Makes the same call as setState(null). For string columns the *Null setter and a null
     * argument both reach set with null.
     */
    public void setStateNull()
    {
       this.set("STATE",null);
    }

    /**
     * State
     * 
     * @return String
     */
    public String getState()
    {
        return DataType.getAsString(this.get("STATE"));
    }
    public String getStateInitialValue()
    {
        return DataType.getAsString(this.getOldObj("STATE"));
    }

    public void initParentCode(String value)
    {
      this.initProperty("PARENT_CODE",value);
    }

    /**
     * ParentCode
     */
    public void setParentCode(String value)
    {
       this.set("PARENT_CODE",value);
    }
    public void setParentCodeNull()
    {
       this.set("PARENT_CODE",null);
    }

    /**
     * ParentCode
     * 
     * @return String
     */
    public String getParentCode()
    {
        return DataType.getAsString(this.get("PARENT_CODE"));
    }
    public String getParentCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj("PARENT_CODE"));
    }

    public void initRemarks(String value)
    {
      this.initProperty("REMARKS",value);
    }

    /**
     * Remarks
     */
    public void setRemarks(String value)
    {
       this.set("REMARKS",value);
    }
    public void setRemarksNull()
    {
       this.set("REMARKS",null);
    }

    /**
     * Remarks
     * 
     * @return String
     */
    public String getRemarks()
    {
        return DataType.getAsString(this.get("REMARKS"));
    }
    public String getRemarksInitialValue()
    {
        return DataType.getAsString(this.getOldObj("REMARKS"));
    }

    public void initExceCode(String value)
    {
      this.initProperty("EXCE_CODE",value);
    }

    /**
     * ExceCode
     */
    public void setExceCode(String value)
    {
       this.set("EXCE_CODE",value);
    }
    public void setExceCodeNull()
    {
       this.set("EXCE_CODE",null);
    }

    /**
     * ExceCode
     * 
     * @return String
     */
    public String getExceCode()
    {
        return DataType.getAsString(this.get("EXCE_CODE"));
    }
    public String getExceCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_CODE"));
    }

    public void initExceTypeCode(String value)
    {
      this.initProperty("EXCE_TYPE_CODE",value);
    }

    /**
     * ExceTypeCode
     */
    public void setExceTypeCode(String value)
    {
       this.set("EXCE_TYPE_CODE",value);
    }
    public void setExceTypeCodeNull()
    {
       this.set("EXCE_TYPE_CODE",null);
    }

    /**
     * ExceTypeCode
     * 
     * @return String
     */
    public String getExceTypeCode()
    {
        return DataType.getAsString(this.get("EXCE_TYPE_CODE"));
    }
    public String getExceTypeCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_TYPE_CODE"));
    }

    public void initExceReason(String value)
    {
      this.initProperty("EXCE_REASON",value);
    }

    /**
     * ExceReason
     */
    public void setExceReason(String value)
    {
       this.set("EXCE_REASON",value);
    }
    public void setExceReasonNull()
    {
       this.set("EXCE_REASON",null);
    }

    /**
     * ExceReason
     * 
     * @return String
     */
    public String getExceReason()
    {
        return DataType.getAsString(this.get("EXCE_REASON"));
    }
    public String getExceReasonInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_REASON"));
    }

    public void initDefaultExceCode(String value)
    {
      this.initProperty("DEFAULT_EXCE_CODE",value);
    }

    /**
     * DefaultExceCode
     */
    public void setDefaultExceCode(String value)
    {
       this.set("DEFAULT_EXCE_CODE",value);
    }
    public void setDefaultExceCodeNull()
    {
       this.set("DEFAULT_EXCE_CODE",null);
    }

    /**
     * DefaultExceCode
     * 
     * @return String
     */
    public String getDefaultExceCode()
    {
        return DataType.getAsString(this.get("DEFAULT_EXCE_CODE"));
    }
    public String getDefaultExceCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj("DEFAULT_EXCE_CODE"));
    }

    public void initExceName(String value)
    {
      this.initProperty("EXCE_NAME",value);
    }

    /**
     * ExceName
     */
    public void setExceName(String value)
    {
       this.set("EXCE_NAME",value);
    }
    public void setExceNameNull()
    {
       this.set("EXCE_NAME",null);
    }

    /**
     * ExceName
     * 
     * @return String
     */
    public String getExceName()
    {
        return DataType.getAsString(this.get("EXCE_NAME"));
    }
    public String getExceNameInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_NAME"));
    }

    public void initOrgId(long value)
    {
      this.initProperty("ORG_ID",new Long(value));
    }

    /**
     * OrgId
     */
    public void setOrgId(long value)
    {
       this.set("ORG_ID",new Long(value));
    }
    public void setOrgIdNull()
    {
       this.set("ORG_ID",null);
    }

    /**
     * OrgId
     * 
     * @return long
     */
    public long getOrgId()
    {
        return DataType.getAsLong(this.get("ORG_ID"));
    }
    public long getOrgIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("ORG_ID"));
    }

    /**
     * Unlike the long columns, the Timestamp is passed on as given, with no boxing or conversion.
     */
    public void initDoneDate(Timestamp value)
    {
      this.initProperty("DONE_DATE",value);
    }

    /**
     * DoneDate
     */
    public void setDoneDate(Timestamp value)
    {
       this.set("DONE_DATE",value);
    }
    /**
     * Equivalent to setDoneDate(null), since both call set with null under DONE_DATE.
     */
    public void setDoneDateNull()
    {
       this.set("DONE_DATE",null);
    }

    /**
     * DoneDate
     * 
     * @return Timestamp
     */
    public Timestamp getDoneDate()
    {
        // DataType.getAsDateTime turns the stored object into a java.sql.Timestamp. The
        // initial-value getter below does the same on getOldObj.
        return DataType.getAsDateTime(this.get("DONE_DATE"));
    }
    public Timestamp getDoneDateInitialValue()
    {
        return DataType.getAsDateTime(this.getOldObj("DONE_DATE"));
    }

    /**
     * EXCE_CLASS appears here and in BOExceClassBean but not in BOExceDefineBean.
     */
    public void initExceClass(String value)
    {
      this.initProperty("EXCE_CLASS",value);
    }

    /**
     * ExceClass
     */
    public void setExceClass(String value)
    {
       this.set("EXCE_CLASS",value);
    }
    public void setExceClassNull()
    {
       this.set("EXCE_CLASS",null);
    }

    /**
     * ExceClass
     * 
     * @return String
     */
    public String getExceClass()
    {
        return DataType.getAsString(this.get("EXCE_CLASS"));
    }
    public String getExceClassInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_CLASS"));
    }

    /**
     * Boxed into a Long like the other long columns.
     */
    public void initDoneCode(long value)
    {
      this.initProperty("DONE_CODE",new Long(value));
    }

    /**
     * DoneCode
     */
    public void setDoneCode(long value)
    {
       this.set("DONE_CODE",new Long(value));
    }
    public void setDoneCodeNull()
    {
       this.set("DONE_CODE",null);
    }

    /**
     * DoneCode
     * 
     * @return long
     */
    public long getDoneCode()
    {
        return DataType.getAsLong(this.get("DONE_CODE"));
    }
    public long getDoneCodeInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("DONE_CODE"));
    }

    /**
     * EXCE_CLASS_CODE is one of the three keys shared by all three beans, together with STATE and
     * REMARKS.
     */
    public void initExceClassCode(String value)
    {
      this.initProperty("EXCE_CLASS_CODE",value);
    }

    /**
     * ExceClassCode
     */
    public void setExceClassCode(String value)
    {
       this.set("EXCE_CLASS_CODE",value);
    }
    public void setExceClassCodeNull()
    {
       this.set("EXCE_CLASS_CODE",null);
    }

    /**
     * ExceClassCode
     * 
     * @return String
     */
    public String getExceClassCode()
    {
        return DataType.getAsString(this.get("EXCE_CLASS_CODE"));
    }
    public String getExceClassCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj("EXCE_CLASS_CODE"));
    }

    /**
     * Last long column, boxed like the others. Its Null setter below is the only way to clear it.
     */
    public void initSchemeId(long value)
    {
      this.initProperty("SCHEME_ID",new Long(value));
    }

    /**
     * SchemeId
     */
    public void setSchemeId(long value)
    {
       this.set("SCHEME_ID",new Long(value));
    }
    public void setSchemeIdNull()
    {
       this.set("SCHEME_ID",null);
    }

    /**
     * SchemeId
     * 
     * @return long
     */
    public long getSchemeId()
    {
        return DataType.getAsLong(this.get("SCHEME_ID"));
    }
    /**
     * Reads SCHEME_ID through getOldObj and converts it with DataType.getAsLong, mirroring
     * getSchemeId.
     */
    public long getSchemeIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("SCHEME_ID"));
    }

}
