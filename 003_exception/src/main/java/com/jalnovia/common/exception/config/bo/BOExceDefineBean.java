/*
 * Holds one record of twelve columns as a DataContainer. Its ObjectType comes from a single lookup
 * by name when the class loads and cannot be changed afterwards. There are five long columns
 * (OP_ID, MODULE_ID, DONE_CODE, SCHEME_ID, ORG_ID), boxed on write and read with
 * DataType.getAsLong. There is one Timestamp column (DONE_DATE), read with DataType.getAsDateTime,
 * and six string columns read with DataType.getAsString. Each column has an init* method through
 * initProperty, set* and set*Null methods through set, and getters that read get and getOldObj
 * respectively.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;

import java.sql.Timestamp;

public class BOExceDefineBean extends DataContainer implements DataContainerInterface, IBOExceDefineValue
{
    /**
     * Name given to the object type factory in the static block; S_TYPE depends on it.
     */
    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceDefine";

    /**
     * Keys of the twelve columns. Each also appears in BOExceClassInfoBean, and the accessors
     * below repeat them as string literals.
     */
    public  static final String S_OpId = "OP_ID";
    public  static final String S_ModuleId = "MODULE_ID";
    public  static final String S_State = "STATE";
    public  static final String S_Remarks = "REMARKS";
    public  static final String S_ExceCode = "EXCE_CODE";
    public  static final String S_DoneDate = "DONE_DATE";
    public  static final String S_ExceReason = "EXCE_REASON";
    public  static final String S_DoneCode = "DONE_CODE";
    public  static final String S_ExceName = "EXCE_NAME";
    public  static final String S_ExceClassCode = "EXCE_CLASS_CODE";
    public  static final String S_SchemeId = "SCHEME_ID";
    public  static final String S_OrgId = "ORG_ID";

    /**
     * One ObjectType for all instances. Only the static block assigns it.
     */
    public static ObjectType S_TYPE =null;
    static { 
        try {
            // Wraps any lookup failure in a RuntimeException. From a static initializer this
            // reaches callers as ExceptionInInitializerError, and the class stays unusable after
            // that.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOExceDefineBean() throws AIException
    {
        // Passes the shared type to DataContainer, so every instance has the same ObjectType.
        super(S_TYPE);
    }
    
    /**
     * Lets callers get the type without constructing a bean. It only returns the cached field.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    /**
     * Throws on every call, keeping the constructor's type for good.
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }
    
    /**
     * Boxes the long into a Long before initProperty. The four other long init methods do the
     * same.
     */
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
    /**
     * Needed because setOpId takes a primitive long, which cannot be null. This stores null under
     * OP_ID.
     */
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
        // Returns a primitive, so the result is whatever DataType.getAsLong makes of the stored
        // object.
        return DataType.getAsLong(this.get("OP_ID"));
    }
    /**
     * Same as getOpId except that it reads through getOldObj instead of get.
     */
    public long getOpIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("OP_ID"));
    }

    public void initModuleId(long value)
    {
      this.initProperty("MODULE_ID",new Long(value));
    }

    /**
     * ModuleId
     */
    public void setModuleId(long value)
    {
       this.set("MODULE_ID",new Long(value));
    }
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
        return DataType.getAsLong(this.get("MODULE_ID"));
    }
    public long getModuleIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("MODULE_ID"));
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
     * Makes the same set call as setState(null). For string columns, the two ways of clearing are
     * equivalent.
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

    /**
     * The Timestamp goes to initProperty as given. It is the only column here that is neither a
     * string nor boxed.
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
     * Equivalent to setDoneDate(null): both store null under DONE_DATE through set.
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
        // Converts the stored object with DataType.getAsDateTime, as getDoneDateInitialValue does
        // with the getOldObj value.
        return DataType.getAsDateTime(this.get("DONE_DATE"));
    }
    public Timestamp getDoneDateInitialValue()
    {
        return DataType.getAsDateTime(this.getOldObj("DONE_DATE"));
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

    /**
     * EXCE_CLASS_CODE is the only key here that also appears in BOExceClassBean, apart from STATE
     * and REMARKS.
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
     * Boxed like the other long columns; clearing it needs setSchemeIdNull.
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
    public long getSchemeIdInitialValue()
    {
        return DataType.getAsLong(this.getOldObj("SCHEME_ID"));
    }

    /**
     * Last column. It follows the long pattern: boxing on init and set, getAsLong on both getters,
     * and a separate Null setter.
     */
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

}
