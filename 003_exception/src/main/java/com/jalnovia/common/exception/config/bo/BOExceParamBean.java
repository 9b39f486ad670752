/*
 * Gives typed access to one record held in a generic DataContainer, where each of the seven
 * columns is stored and read under an uppercase string key declared as a constant below. The
 * class's ObjectType is looked up once by name when the class initialises, and every constructed
 * instance hands that same ObjectType to the superclass. Each column has five accessors: init and
 * set store a value, the Null setter stores null, the plain getter converts the value from get,
 * and the InitialValue getter converts the value from getOldObj. PARAM_TYPE is an int and
 * EXCE_PARAM_ID a long, both boxed before storage; the other five columns are Strings passed
 * through unchanged.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceParamValue;

public class BOExceParamBean extends DataContainer implements DataContainerInterface,IBOExceParamValue
{
    private static String m_boName="com.jalnovia.common.exception.config.bo.BOExceParam";

	//property String ParamType
	public static final String S_ParamType="PARAM_TYPE";

	//property String State
	public static final String S_State="STATE";

	//property String ParamCode
	public static final String S_ParamCode="PARAM_CODE";

	//property String ParamSelection
	public static final String S_ParamSelection="PARAM_SELECTION";

	//property String Remarks
	public static final String S_Remarks="REMARKS";

	//property String ExceParamId
	public static final String S_ExceParamId="EXCE_PARAM_ID";

	//property String ParamName
	public static final String S_ParamName="PARAM_NAME";

	//ObjectType of BOExceParam
	public static ObjectType S_TYPE=null;

	/**
	 * Runs once when the class is initialised, before any constructor or static method here, so
	 * the constructor and getObjectTypeStatic see the looked-up ObjectType instead of the field's
	 * initial null.
	 */
	static
	{
		try
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			// A static initialiser cannot throw checked exceptions, so any lookup failure is
			// rethrown unchecked. By the language rules the class then fails to initialise: the
			// first use raises ExceptionInInitializerError and later uses raise
			// NoClassDefFoundError, so no instance can be built without a resolved type.
			throw new RuntimeException(e);
		}
	}

	public BOExceParamBean() throws AIException
	{
		// Every instance gets the same ObjectType, read from the public, non-final S_TYPE at
		// construction time.
		super(S_TYPE);
	}

    /**
     * Returns the cached field with no new factory lookup.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
	{
        return S_TYPE;
    }
    /**
     * method setObjectType
     * the ObjectType is fixed; any attempt to reset it is refused.
     */
    public void setObjectType(ObjectType value) throws AIException
	{
        // The argument is never read, so even null or the instance's current type makes it throw.
        throw new AIException("Cannot reset ObjectType");
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamType start ############################*/
    public void initParamType(int value)
	{
        // Boxes the int into an Integer for the container; initParamType writes through
        // initProperty, while setParamType below writes the same key through set.
        initProperty(S_ParamType,new Integer(value));
    }

	@Override
	public void setParamType(int value)
	{
        set(S_ParamType,new Integer(value));
	}

	/**
	 * A primitive int cannot carry null, so this is the only way in this class to store null under
	 * PARAM_TYPE.
	 */
	public void setParamTypeNull()
	{
        set(S_ParamType,null);
	}

    @Override
    public int getParamType()
	{
        // DataType.getAsInt converts whatever is stored under PARAM_TYPE; after setParamType(3)
        // the key holds Integer 3 and this returns 3.
        return DataType.getAsInt(get(S_ParamType));
    }

    public int getParamTypeInitialValue()
	{
        // Same int conversion as getParamType, applied to the object from getOldObj instead of
        // get.
        return DataType.getAsInt(getOldObj(S_ParamType));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamType end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.State start ############################*/
    public void initState(String value)
	{
        initProperty(S_State,value);
    }

	@Override
	public void setState(String value)
	{
        set(S_State,value);
	}

	/**
	 * Calls set(S_State, null) just as setState(null) does, so the two are interchangeable; the
	 * same holds for the other String columns.
	 */
	public void setStateNull()
	{
        set(S_State,null);
	}

    @Override
    public String getState()
	{
        return DataType.getAsString(get(S_State));
    }

    public String getStateInitialValue()
	{
        return DataType.getAsString(getOldObj(S_State));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.State end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamCode start ############################*/
    public void initParamCode(String value)
	{
        initProperty(S_ParamCode,value);
    }

	@Override
	public void setParamCode(String value)
	{
        set(S_ParamCode,value);
	}

	public void setParamCodeNull()
	{
        set(S_ParamCode,null);
	}

    @Override
    public String getParamCode()
	{
        return DataType.getAsString(get(S_ParamCode));
    }

    public String getParamCodeInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ParamCode));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamCode end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamSelection start ############################*/
    public void initParamSelection(String value)
	{
        initProperty(S_ParamSelection,value);
    }

	@Override
	public void setParamSelection(String value)
	{
        set(S_ParamSelection,value);
	}

	public void setParamSelectionNull()
	{
        set(S_ParamSelection,null);
	}

    @Override
    public String getParamSelection()
	{
        return DataType.getAsString(get(S_ParamSelection));
    }

    public String getParamSelectionInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ParamSelection));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamSelection end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.Remarks start ############################*/
    public void initRemarks(String value)
	{
        initProperty(S_Remarks,value);
    }

	@Override
	public void setRemarks(String value)
	{
        set(S_Remarks,value);
	}

	public void setRemarksNull()
	{
        set(S_Remarks,null);
	}

    @Override
    public String getRemarks()
	{
        return DataType.getAsString(get(S_Remarks));
    }

    public String getRemarksInitialValue()
	{
        return DataType.getAsString(getOldObj(S_Remarks));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.Remarks end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ExceParamId start ############################*/
    public void initExceParamId(long value)
	{
        // Boxed into a Long; storing null under EXCE_PARAM_ID likewise needs setExceParamIdNull,
        // since the long setters cannot take null.
        initProperty(S_ExceParamId,new Long(value));
    }

	@Override
	public void setExceParamId(long value)
	{
        set(S_ExceParamId,new Long(value));
	}

	public void setExceParamIdNull()
	{
        set(S_ExceParamId,null);
	}

    @Override
    public long getExceParamId()
	{
        // After setExceParamId(42L) the key holds Long 42, which DataType.getAsLong turns back
        // into 42.
        return DataType.getAsLong(get(S_ExceParamId));
    }

    public long getExceParamIdInitialValue()
	{
        return DataType.getAsLong(getOldObj(S_ExceParamId));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ExceParamId end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamName start ############################*/
    public void initParamName(String value)
	{
        initProperty(S_ParamName,value);
    }

	@Override
	public void setParamName(String value)
	{
        set(S_ParamName,value);
	}

	public void setParamNameNull()
	{
        set(S_ParamName,null);
	}

    @Override
    public String getParamName()
	{
        return DataType.getAsString(get(S_ParamName));
    }

    public String getParamNameInitialValue()
	{
        // Last accessor of the class; reads PARAM_NAME from getOldObj rather than get.
        return DataType.getAsString(getOldObj(S_ParamName));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceParam.ParamName end ############################*/

}
