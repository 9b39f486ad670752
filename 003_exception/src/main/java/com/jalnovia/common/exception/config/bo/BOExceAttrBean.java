package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrValue;

/**
 * Typed view over a framework DataContainer for the business object type named by m_boName, which
 * the class resolves once into S_TYPE when it loads. Each column gets the same five accessors:
 * init goes through initProperty, set and setNull go through set, get reads get, and the
 * InitialValue getter reads getOldObj. Values are converted on the way out with DataType, and
 * numeric columns are boxed on the way in.
 */
public class BOExceAttrBean extends DataContainer implements DataContainerInterface, IBOExceAttrValue {

    private static String m_boName = "com.jalnovia.common.exception.config.bo.BOExceAttr";

    /**
     * Column name constants; the accessors below repeat these strings as literals instead of using
     * the constants, so renaming a column means changing both.
     */
    public final static String S_IsExtends = "IS_EXTENDS";

    public final static String S_Remarks = "REMARKS";

    public final static String S_ExceAttrName = "EXCE_ATTR_NAME";

    public final static String S_ExceAttrId = "EXCE_ATTR_ID";

    public final static String S_ExceAttrCode = "EXCE_ATTR_CODE";

    public final static String S_DefaultAttrValue = "DEFAULT_ATTR_VALUE";

    public static ObjectType S_TYPE = null;

    /**
     * If the type lookup throws, the RuntimeException aborts class initialization, so every later
     * use of this class fails instead of running with a null S_TYPE.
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
     * Relies on the static initializer having set S_TYPE; the container's type is fixed here.
     */
    public BOExceAttrBean() throws AIException
    {	
    	super( S_TYPE );
    }

    public static ObjectType getObjectTypeStatic()throws AIException   
    {
        return S_TYPE;
    }

    /**
     * Always throws, so the type given to the constructor is the only one this bean ever has.
     */
    public void setObjectType( ObjectType value ) throws AIException  
    {
    	throw new AIException( "Cannot reset ObjectType" );
    }

	/**
	 * The int is boxed into an Integer before it reaches initProperty, because the container
	 * stores objects.
	 */
	public void initIsExtends(int value)
	{
		this.initProperty("IS_EXTENDS",new Integer(value));
	}
	
	public void setIsExtends(int value)
	{
		set("IS_EXTENDS",new Integer(value));
	}
	
	/**
	 * Stores null rather than a boxed value; what getIsExtends then returns is up to
	 * DataType.getAsInt.
	 */
	public void setIsExtendsNull()
	{
		set("IS_EXTENDS",null);
	}
	
	public int getIsExtends()
	{
		return DataType.getAsInt( get("IS_EXTENDS") );
	}
	
	public int getIsExtendsInitialValue()
	{
		return DataType.getAsInt( getOldObj("IS_EXTENDS") );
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

	public void initExceAttrName(String value)
	{
		this.initProperty("EXCE_ATTR_NAME",value);
	}
	
	public void setExceAttrName(String value)
	{
		set("EXCE_ATTR_NAME",value);
	}
	
	public void setExceAttrNameNull()
	{
		set("EXCE_ATTR_NAME",null);
	}
	
	public String getExceAttrName()
	{
		return DataType.getAsString( get("EXCE_ATTR_NAME") );
	}
	
	public String getExceAttrNameInitialValue()
	{
		return DataType.getAsString( getOldObj("EXCE_ATTR_NAME") );
	}

	/**
	 * Long counterpart of the IS_EXTENDS accessors: the id is boxed into a Long, and both getters
	 * convert it back with DataType.getAsLong.
	 */
	public void initExceAttrId(long value)
	{
		this.initProperty("EXCE_ATTR_ID",new Long(value));
	}
	
	public void setExceAttrId(long value)
	{
		set("EXCE_ATTR_ID",new Long(value));
	}
	
	public void setExceAttrIdNull()
	{
		set("EXCE_ATTR_ID",null);
	}
	
	public long getExceAttrId()
	{
		return DataType.getAsLong( get("EXCE_ATTR_ID") );
	}
	
	public long getExceAttrIdInitialValue()
	{
		return DataType.getAsLong( getOldObj("EXCE_ATTR_ID") );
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

	/**
	 * Like the other String columns, the value goes to the container unboxed and comes back
	 * through DataType.getAsString.
	 */
	public void initDefaultAttrValue(String value)
	{
		this.initProperty("DEFAULT_ATTR_VALUE",value);
	}
	
	public void setDefaultAttrValue(String value)
	{
		set("DEFAULT_ATTR_VALUE",value);
	}
	
	public void setDefaultAttrValueNull()
	{
		set("DEFAULT_ATTR_VALUE",null);
	}
	
	public String getDefaultAttrValue()
	{
		return DataType.getAsString( get("DEFAULT_ATTR_VALUE") );
	}
	
	public String getDefaultAttrValueInitialValue()
	{
		return DataType.getAsString( getOldObj("DEFAULT_ATTR_VALUE") );
	}
}
