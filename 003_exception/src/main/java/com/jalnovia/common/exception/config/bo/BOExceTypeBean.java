/*
 * Wraps a generic DataContainer as a typed record of six columns, each stored and read under an
 * uppercase string key declared as a constant. The ObjectType is looked up by name once at class
 * initialisation and shared by every instance through the constructor. MATCH_PRIORITY is the only
 * numeric column, boxed into Integer and read back with DataType.getAsInt; the other five are
 * Strings passed through unchanged. For every column, init and set write a value, the Null setter
 * stores null, and the two getters convert the object from get or from getOldObj.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceTypeValue;

public class BOExceTypeBean extends DataContainer implements DataContainerInterface,IBOExceTypeValue
{
    /**
     * Name passed to the object-type factory in the static block; it decides which ObjectType all
     * instances share.
     */
    private static String m_boName="com.jalnovia.common.exception.config.bo.BOExceType";

	//property String ExceTypeName
	public static final String S_ExceTypeName="EXCE_TYPE_NAME";

	//property String State
	public static final String S_State="STATE";

	//property String Remarks
	public static final String S_Remarks="REMARKS";

	//property String MatchPriority
	public static final String S_MatchPriority="MATCH_PRIORITY";

	//property String ExceTypeCode
	public static final String S_ExceTypeCode="EXCE_TYPE_CODE";

	//property String MatchClassImpl
	public static final String S_MatchClassImpl="MATCH_CLASS_IMPL";

	//ObjectType of BOExceType
	public static ObjectType S_TYPE=null;

	/**
	 * Runs once at class initialisation, before the constructor or getObjectTypeStatic can read
	 * S_TYPE.
	 */
	static
	{
		try
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			// A static initialiser cannot throw checked exceptions, so failures are rethrown
			// unchecked; the class then fails to initialise and every later use of it fails too.
			throw new RuntimeException(e);
		}
	}

	public BOExceTypeBean() throws AIException
	{
		// Passes the shared S_TYPE as read at construction time; the field is public and not
		// final.
		super(S_TYPE);
	}

    public static ObjectType getObjectTypeStatic() throws AIException
	{
        // Returns the cached field without a new factory lookup.
        return S_TYPE;
    }
    /**
     * method setObjectType
     * the ObjectType is fixed; any attempt to reset it is refused.
     */
    public void setObjectType(ObjectType value) throws AIException
	{
        // Throws for any argument, null included, without reading it.
        throw new AIException("Cannot reset ObjectType");
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.ExceTypeName start ############################*/
    public void initExceTypeName(String value)
	{
        initProperty(S_ExceTypeName,value);
    }

	@Override
	public void setExceTypeName(String value)
	{
        set(S_ExceTypeName,value);
	}

	/**
	 * Calls set with EXCE_TYPE_NAME and null, exactly like setExceTypeName(null).
	 */
	public void setExceTypeNameNull()
	{
        set(S_ExceTypeName,null);
	}

    @Override
    public String getExceTypeName()
	{
        return DataType.getAsString(get(S_ExceTypeName));
    }

    public String getExceTypeNameInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ExceTypeName));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.ExceTypeName end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.State start ############################*/
    public void initState(String value)
	{
        initProperty(S_State,value);
    }

	@Override
	public void setState(String value)
	{
        set(S_State,value);
	}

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
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.State end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.Remarks start ############################*/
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
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.Remarks end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.MatchPriority start ############################*/
    public void initMatchPriority(int value)
	{
        // Boxes the int into an Integer; a priority of 10 is stored as Integer 10 under
        // MATCH_PRIORITY.
        initProperty(S_MatchPriority,new Integer(value));
    }

	@Override
	public void setMatchPriority(int value)
	{
        set(S_MatchPriority,new Integer(value));
	}

	/**
	 * The only way to store null under MATCH_PRIORITY, because the int setters cannot take null.
	 */
	public void setMatchPriorityNull()
	{
        set(S_MatchPriority,null);
	}

    @Override
    public int getMatchPriority()
	{
        // DataType.getAsInt converts the stored object; after setMatchPriority(10) this returns
        // 10.
        return DataType.getAsInt(get(S_MatchPriority));
    }

    public int getMatchPriorityInitialValue()
	{
        // Same int conversion as getMatchPriority, applied to getOldObj's result instead of get's.
        return DataType.getAsInt(getOldObj(S_MatchPriority));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.MatchPriority end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.ExceTypeCode start ############################*/
    public void initExceTypeCode(String value)
	{
        initProperty(S_ExceTypeCode,value);
    }

	@Override
	public void setExceTypeCode(String value)
	{
        set(S_ExceTypeCode,value);
	}

	public void setExceTypeCodeNull()
	{
        set(S_ExceTypeCode,null);
	}

    @Override
    public String getExceTypeCode()
	{
        return DataType.getAsString(get(S_ExceTypeCode));
    }

    public String getExceTypeCodeInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ExceTypeCode));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.ExceTypeCode end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.MatchClassImpl start ############################*/
    public void initMatchClassImpl(String value)
	{
        // MATCH_CLASS_IMPL is a String column, stored as given through initProperty with no
        // conversion.
        initProperty(S_MatchClassImpl,value);
    }

	@Override
	public void setMatchClassImpl(String value)
	{
        set(S_MatchClassImpl,value);
	}

	public void setMatchClassImplNull()
	{
        set(S_MatchClassImpl,null);
	}

    @Override
    public String getMatchClassImpl()
	{
        // Read through getAsString like the other String columns; nothing in this class checks or
        // loads the stored value.
        return DataType.getAsString(get(S_MatchClassImpl));
    }

    public String getMatchClassImplInitialValue()
	{
        // Last accessor; reads MATCH_CLASS_IMPL from getOldObj rather than get.
        return DataType.getAsString(getOldObj(S_MatchClassImpl));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceType.MatchClassImpl end ############################*/

}
