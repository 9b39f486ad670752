/*
 * Wraps a generic DataContainer as a typed record of six columns keyed by uppercase string
 * constants. The ObjectType is resolved once from the factory at class initialisation and passed
 * to the superclass by every constructor call. Four columns are Strings stored unchanged,
 * SCHEME_TYPE is an int boxed into Integer, and SCHEME_ID is a long boxed into Long. Each column
 * offers init and set writers, a Null setter, a getter over get and an InitialValue getter over
 * getOldObj, all converting through DataType.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;

public class BOExceSchemeBean extends DataContainer implements DataContainerInterface,IBOExceSchemeValue
{
    /**
     * Factory lookup name used only by the static block; every instance's ObjectType depends on
     * it.
     */
    private static String m_boName="com.jalnovia.common.exception.config.bo.BOExceScheme";

	//property String State
	public static final String S_State="STATE";

	//property String SchemeClass
	public static final String S_SchemeClass="SCHEME_CLASS";

	//property String Remarks
	public static final String S_Remarks="REMARKS";

	//property String SchemeType
	public static final String S_SchemeType="SCHEME_TYPE";

	//property String SchemeName
	public static final String S_SchemeName="SCHEME_NAME";

	//property String SchemeId
	public static final String S_SchemeId="SCHEME_ID";

	//ObjectType of BOExceScheme
	public static ObjectType S_TYPE=null;

	/**
	 * Runs once when the class is initialised, so S_TYPE is assigned before any constructor reads
	 * it.
	 */
	static
	{
		try
		{
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		catch(Exception e)
		{
			// Rethrown unchecked because a static initialiser cannot throw checked exceptions; a
			// failed lookup then makes the class fail to initialise, so no BOExceSchemeBean can be
			// constructed.
			throw new RuntimeException(e);
		}
	}

	public BOExceSchemeBean() throws AIException
	{
		// Every instance receives the same ObjectType, read from the public non-final field at
		// construction time.
		super(S_TYPE);
	}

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
        // Never reads the argument; even passing the current type throws the checked AIException.
        throw new AIException("Cannot reset ObjectType");
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.State start ############################*/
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
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.State end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeClass start ############################*/
    public void initSchemeClass(String value)
	{
        initProperty(S_SchemeClass,value);
    }

	@Override
	public void setSchemeClass(String value)
	{
        set(S_SchemeClass,value);
	}

	/**
	 * Same effect as setSchemeClass(null), since both call set with SCHEME_CLASS and null.
	 */
	public void setSchemeClassNull()
	{
        set(S_SchemeClass,null);
	}

    @Override
    public String getSchemeClass()
	{
        return DataType.getAsString(get(S_SchemeClass));
    }

    public String getSchemeClassInitialValue()
	{
        return DataType.getAsString(getOldObj(S_SchemeClass));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeClass end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.Remarks start ############################*/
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
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.Remarks end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeType start ############################*/
    public void initSchemeType(int value)
	{
        // Boxes the int into an Integer; a scheme type of 2 is stored as Integer 2 under
        // SCHEME_TYPE.
        initProperty(S_SchemeType,new Integer(value));
    }

	@Override
	public void setSchemeType(int value)
	{
        set(S_SchemeType,new Integer(value));
	}

	/**
	 * The only way in this class to store null under SCHEME_TYPE, because the int setters cannot
	 * take null.
	 */
	public void setSchemeTypeNull()
	{
        set(S_SchemeType,null);
	}

    @Override
    public int getSchemeType()
	{
        // Converts the stored object with DataType.getAsInt; after setSchemeType(2) it returns 2.
        return DataType.getAsInt(get(S_SchemeType));
    }

    public int getSchemeTypeInitialValue()
	{
        return DataType.getAsInt(getOldObj(S_SchemeType));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeType end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeName start ############################*/
    public void initSchemeName(String value)
	{
        initProperty(S_SchemeName,value);
    }

	@Override
	public void setSchemeName(String value)
	{
        set(S_SchemeName,value);
	}

	public void setSchemeNameNull()
	{
        set(S_SchemeName,null);
	}

    @Override
    public String getSchemeName()
	{
        return DataType.getAsString(get(S_SchemeName));
    }

    public String getSchemeNameInitialValue()
	{
        return DataType.getAsString(getOldObj(S_SchemeName));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeName end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeId start ############################*/
    public void initSchemeId(long value)
	{
        // Boxes the long into a Long before handing it to initProperty; setSchemeId uses set for
        // the same key.
        initProperty(S_SchemeId,new Long(value));
    }

	@Override
	public void setSchemeId(long value)
	{
        set(S_SchemeId,new Long(value));
	}

	/**
	 * Needed to store null under SCHEME_ID, since the long setters cannot take it.
	 */
	public void setSchemeIdNull()
	{
        set(S_SchemeId,null);
	}

    @Override
    public long getSchemeId()
	{
        // After setSchemeId(7L) the SCHEME_ID key holds Long 7, which DataType.getAsLong turns
        // back into 7.
        return DataType.getAsLong(get(S_SchemeId));
    }

    public long getSchemeIdInitialValue()
	{
        // Last accessor of the class; same long conversion as getSchemeId but on getOldObj's
        // result.
        return DataType.getAsLong(getOldObj(S_SchemeId));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceScheme.SchemeId end ############################*/

}
