/*
 * Holds one record of seven string columns as a DataContainer. Its ObjectType is looked up once,
 * by the name in m_boName, when the class loads. Every column has the same five accessors: init*
 * calls initProperty, set* and set*Null call set, get* converts the result of get with
 * DataType.getAsString, and get*InitialValue converts the result of getOldObj the same way. The
 * type must resolve before any instance exists, because the constructor passes it to DataContainer
 * and setObjectType refuses to change it later.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;

public class BOExceClassBean extends DataContainer implements DataContainerInterface, IBOExceClassValue
{
    /**
     * The static block below asks the object type factory for the type under this name, so S_TYPE
     * depends on this exact string.
     */
    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceClass";

    /**
     * Keys of the seven columns. The accessors below use the same literal strings rather than
     * these constants, so a key must be renamed in both places.
     */
    public  static final String S_State = "STATE";
    public  static final String S_ParentCode = "PARENT_CODE";
    public  static final String S_Remarks = "REMARKS";
    public  static final String S_ExceClass = "EXCE_CLASS";
    public  static final String S_ExceTypeCode = "EXCE_TYPE_CODE";
    public  static final String S_DefaultExceCode = "DEFAULT_EXCE_CODE";
    public  static final String S_ExceClassCode = "EXCE_CLASS_CODE";

    /**
     * One value shared by every instance. Only the static block below assigns it, and the
     * constructor and getObjectTypeStatic read it.
     */
    public static ObjectType S_TYPE =null;
    static { 
        try {
            // Any exception from the lookup is wrapped in a RuntimeException. Thrown from a static
            // initializer, it reaches the caller as ExceptionInInitializerError on first use of
            // the class, and later uses of the class fail too.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BOExceClassBean() throws AIException
    {
        // Every instance gets the same S_TYPE. If the static lookup had failed, execution would
        // never reach this line.
        super(S_TYPE);
    }
    
    /**
     * Returns the cached S_TYPE without building an instance; nothing here throws the declared
     * AIException.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    /**
     * Throws on every call, whatever value is passed, so the type given in the constructor stays
     * fixed for the life of the object.
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }
    
    /**
     * Writes STATE through initProperty rather than set. Each init method in this class does the
     * same for its own column.
     */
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
     * Makes the same call as setState(null): both pass null to set under STATE.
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
    /**
     * Differs from getState only in reading STATE through getOldObj instead of get. Both convert
     * with DataType.getAsString.
     */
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

    /**
     * The last column follows the same five-method pattern. A new column needs a new S_ constant
     * plus all five methods with the matching literal key.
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

}
