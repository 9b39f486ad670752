package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;

/**
 * Typed view over a framework DataContainer for the business object type named by m_boName, which
 * the static block resolves once into S_TYPE. It uses the same accessor scheme as BOExceAttrBean,
 * with one group of init, set, setNull, get and InitialValue accessors per column. Every column
 * except ATTR_RELAT_ID is a String.
 */
public class BOExceAttrSelectionBean extends DataContainer implements DataContainerInterface, IBOExceAttrSelectionValue {

    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceAttrSelection";

    /**
     * Column name constants; the accessors repeat the same strings as literals, so the two must be
     * changed together.
     */
    public final static String S_State = "STATE";

    public final static String S_Remarks = "REMARKS";

    public final static String S_AttrRelatId = "ATTR_RELAT_ID";

    public final static String S_ExceClassCode = "EXCE_CLASS_CODE";

    public final static String S_ExceAttrCode = "EXCE_ATTR_CODE";

    public final static String S_ExceAttrValue = "EXCE_ATTR_VALUE";

    public static ObjectType S_TYPE = null;

    /**
     * A lookup failure is rethrown unchecked, which fails class initialization, so no instance can
     * be built with a null type.
     */
    static
    {
        try
        {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(
                    m_boName);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the type resolved above to the container, which keeps it for the bean's lifetime.
     */
    public BOExceAttrSelectionBean() throws AIException
    {	
    	super( S_TYPE );
    }

    public static ObjectType getObjectTypeStatic()throws AIException   
    {
        return S_TYPE;
    }

    /**
     * Always throws AIException, so any code that tries to retype this bean gets an error.
     */
    public void setObjectType( ObjectType value ) throws AIException  
    {
    	throw new AIException( "Cannot reset ObjectType" );
    }

	/**
	 * STATE is stored as given; nothing here restricts it to particular codes.
	 */
	public void initState(String value)
	{
		this.initProperty("STATE",value);
	}
	
	public void setState(String value)
	{
		set("STATE",value);
	}
	
	/**
	 * Sets the column to null; what getState returns afterwards depends on DataType.getAsString.
	 */
	public void setStateNull()
	{
		set("STATE",null);
	}
	
	public String getState()
	{
		return DataType.getAsString( get("STATE") );
	}
	
	public String getStateInitialValue()
	{
		return DataType.getAsString( getOldObj("STATE") );
	}

	public void initRemarks(String value)
	{
		this.initProperty("REMARKS",value);
	}
	
	public void setRemarks(String value)
	{
		set("REMARKS",value);
	}
	
	public void setRemarksNull()
	{
		set("REMARKS",null);
	}
	
	public String getRemarks()
	{
		return DataType.getAsString( get("REMARKS") );
	}
	
	public String getRemarksInitialValue()
	{
		return DataType.getAsString( getOldObj("REMARKS") );
	}

	/**
	 * The long is boxed into a Long because the container holds objects; the getters convert it
	 * back with DataType.getAsLong.
	 */
	public void initAttrRelatId(long value)
	{
		this.initProperty("ATTR_RELAT_ID",new Long(value));
	}
	
	public void setAttrRelatId(long value)
	{
		set("ATTR_RELAT_ID",new Long(value));
	}
	
	public void setAttrRelatIdNull()
	{
		set("ATTR_RELAT_ID",null);
	}
	
	public long getAttrRelatId()
	{
		return DataType.getAsLong( get("ATTR_RELAT_ID") );
	}
	
	public long getAttrRelatIdInitialValue()
	{
		return DataType.getAsLong( getOldObj("ATTR_RELAT_ID") );
	}

	/**
	 * The class code and the attribute code are independent columns; nothing in this bean checks
	 * that they name an existing class or attribute.
	 */
	public void initExceClassCode(String value)
	{
		this.initProperty("EXCE_CLASS_CODE",value);
	}
	
	public void setExceClassCode(String value)
	{
		set("EXCE_CLASS_CODE",value);
	}
	
	public void setExceClassCodeNull()
	{
		set("EXCE_CLASS_CODE",null);
	}
	
	public String getExceClassCode()
	{
		return DataType.getAsString( get("EXCE_CLASS_CODE") );
	}
	
	public String getExceClassCodeInitialValue()
	{
		return DataType.getAsString( getOldObj("EXCE_CLASS_CODE") );
	}

	public void initExceAttrCode(String value)
	{
		this.initProperty("EXCE_ATTR_CODE",value);
	}
	
	public void setExceAttrCode(String value)
	{
		set("EXCE_ATTR_CODE",value);
	}
	
	public void setExceAttrCodeNull()
	{
		set("EXCE_ATTR_CODE",null);
	}
	
	public String getExceAttrCode()
	{
		return DataType.getAsString( get("EXCE_ATTR_CODE") );
	}
	
	public String getExceAttrCodeInitialValue()
	{
		return DataType.getAsString( getOldObj("EXCE_ATTR_CODE") );
	}

	public void initExceAttrValue(String value)
	{
		this.initProperty("EXCE_ATTR_VALUE",value);
	}
	
	public void setExceAttrValue(String value)
	{
		set("EXCE_ATTR_VALUE",value);
	}
	
	public void setExceAttrValueNull()
	{
		set("EXCE_ATTR_VALUE",null);
	}
	
	public String getExceAttrValue()
	{
		return DataType.getAsString( get("EXCE_ATTR_VALUE") );
	}
	
	/**
	 * Reads getOldObj rather than get, the same split that every InitialValue getter in this class
	 * uses.
	 */
	public String getExceAttrValueInitialValue()
	{
		return DataType.getAsString( getOldObj("EXCE_ATTR_VALUE") );
	}

}
