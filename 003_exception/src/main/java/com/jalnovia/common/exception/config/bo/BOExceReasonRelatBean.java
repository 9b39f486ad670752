/*
 * Wraps a generic DataContainer as a typed record of twelve columns, each stored and read under an
 * uppercase string key declared as a constant. The ObjectType is resolved once from the factory
 * when the class initialises and is reused by every constructor call, so a failed lookup leaves
 * the class unusable rather than producing instances without a type. Four columns are long values
 * boxed into Long before storage, one is a Timestamp read back through DataType.getAsDateTime, and
 * the other seven are Strings. For every column, init and set write a value, the Null setter
 * writes null, and the two getters convert the object from get or from getOldObj.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;

import java.sql.Timestamp;

public class BOExceReasonRelatBean extends DataContainer implements DataContainerInterface,IBOExceReasonRelatValue
{
    /**
     * Lookup key for the factory call in the static block; changing it changes which ObjectType
     * every instance of this class is built with.
     */
    private static String m_boName="com.jalnovia.common.exception.config.bo.BOExceReasonRelat";

	//property String OpId
	public static final String S_OpId="OP_ID";

	//property String State
	public static final String S_State="STATE";

	//property String ServCode
	public static final String S_ServCode="SERV_CODE";

	//property String Remarks
	public static final String S_Remarks="REMARKS";

	//property String ChannelId
	public static final String S_ChannelId="CHANNEL_ID";

	//property String ExceCode
	public static final String S_ExceCode="EXCE_CODE";

	//property String BusiCode
	public static final String S_BusiCode="BUSI_CODE";

	//property String DoneDate
	public static final String S_DoneDate="DONE_DATE";

	//property String RelatId
	public static final String S_RelatId="RELAT_ID";

	//property String ExceReason
	public static final String S_ExceReason="EXCE_REASON";

	//property String DoneCode
	public static final String S_DoneCode="DONE_CODE";

	//property String OrgId
	public static final String S_OrgId="ORG_ID";

	//ObjectType of BOExceReasonRelat
	public static ObjectType S_TYPE=null;

	/**
	 * Executes once at class initialisation, before the constructor or getObjectTypeStatic can
	 * run, so both observe the resolved type instead of the field's initial null.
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
			// rethrown unchecked; the JVM then reports ExceptionInInitializerError on first use
			// and NoClassDefFoundError on later uses of the class.
			throw new RuntimeException(e);
		}
	}

	public BOExceReasonRelatBean() throws AIException
	{
		// Reads the public, non-final S_TYPE at call time, so every instance gets the same shared
		// ObjectType unless some other code reassigns the field.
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
        // Throws whatever the argument is, including null or the instance's current type; callers
        // must handle the checked AIException.
        throw new AIException("Cannot reset ObjectType");
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.OpId start ############################*/
    public void initOpId(long value)
	{
        // The primitive long is boxed into a Long because the container stores objects; initOpId
        // writes through initProperty, while setOpId below writes through set.
        initProperty(S_OpId,new Long(value));
    }

	@Override
	public void setOpId(long value)
	{
        set(S_OpId,new Long(value));
	}

	/**
	 * A long parameter cannot express null, so this is the only way in this class to store null
	 * under OP_ID; the same pattern serves RELAT_ID, DONE_CODE and ORG_ID.
	 */
	public void setOpIdNull()
	{
        set(S_OpId,null);
	}

    @Override
    public long getOpId()
	{
        // The stored object goes through DataType.getAsLong; for example, after setOpId(1001L) the
        // OP_ID key holds Long 1001 and this returns 1001.
        return DataType.getAsLong(get(S_OpId));
    }

    public long getOpIdInitialValue()
	{
        // Same long conversion as getOpId, applied to the object from getOldObj instead of get.
        return DataType.getAsLong(getOldObj(S_OpId));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.OpId end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.State start ############################*/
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
	 * Calls set(S_State, null) exactly as setState(null) would, so the two are interchangeable;
	 * the same holds for every String column here.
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
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.State end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ServCode start ############################*/
    public void initServCode(String value)
	{
        initProperty(S_ServCode,value);
    }

	@Override
	public void setServCode(String value)
	{
        set(S_ServCode,value);
	}

	public void setServCodeNull()
	{
        set(S_ServCode,null);
	}

    @Override
    public String getServCode()
	{
        return DataType.getAsString(get(S_ServCode));
    }

    public String getServCodeInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ServCode));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ServCode end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.Remarks start ############################*/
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
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.Remarks end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ChannelId start ############################*/
    public void initChannelId(String value)
	{
        // Although named like the numeric id columns, CHANNEL_ID is typed String here, so values
        // are stored as given with no boxing and read back through getAsString.
        initProperty(S_ChannelId,value);
    }

	@Override
	public void setChannelId(String value)
	{
        set(S_ChannelId,value);
	}

	public void setChannelIdNull()
	{
        set(S_ChannelId,null);
	}

    @Override
    public String getChannelId()
	{
        return DataType.getAsString(get(S_ChannelId));
    }

    public String getChannelIdInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ChannelId));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ChannelId end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ExceCode start ############################*/
    public void initExceCode(String value)
	{
        initProperty(S_ExceCode,value);
    }

	@Override
	public void setExceCode(String value)
	{
        set(S_ExceCode,value);
	}

	public void setExceCodeNull()
	{
        set(S_ExceCode,null);
	}

    @Override
    public String getExceCode()
	{
        return DataType.getAsString(get(S_ExceCode));
    }

    public String getExceCodeInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ExceCode));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ExceCode end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.BusiCode start ############################*/
    public void initBusiCode(String value)
	{
        initProperty(S_BusiCode,value);
    }

	@Override
	public void setBusiCode(String value)
	{
        set(S_BusiCode,value);
	}

	public void setBusiCodeNull()
	{
        set(S_BusiCode,null);
	}

    @Override
    public String getBusiCode()
	{
        return DataType.getAsString(get(S_BusiCode));
    }

    public String getBusiCodeInitialValue()
	{
        return DataType.getAsString(getOldObj(S_BusiCode));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.BusiCode end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.DoneDate start ############################*/
    public void initDoneDate(Timestamp value)
	{
        // DONE_DATE is the only date-time column; the Timestamp is passed to initProperty as the
        // caller supplied it, with no conversion on the way in.
        initProperty(S_DoneDate,value);
    }

	@Override
	public void setDoneDate(Timestamp value)
	{
        set(S_DoneDate,value);
	}

	public void setDoneDateNull()
	{
        set(S_DoneDate,null);
	}

    @Override
    public Timestamp getDoneDate()
	{
        // Converts via DataType.getAsDateTime, the only getter here that uses neither getAsString
        // nor getAsLong.
        return DataType.getAsDateTime(get(S_DoneDate));
    }

    public Timestamp getDoneDateInitialValue()
	{
        return DataType.getAsDateTime(getOldObj(S_DoneDate));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.DoneDate end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.RelatId start ############################*/
    public void initRelatId(long value)
	{
        // RELAT_ID is boxed into a Long like OP_ID, so a RelatId of 5 is stored as Long 5 under
        // the RELAT_ID key.
        initProperty(S_RelatId,new Long(value));
    }

	@Override
	public void setRelatId(long value)
	{
        set(S_RelatId,new Long(value));
	}

	public void setRelatIdNull()
	{
        set(S_RelatId,null);
	}

    @Override
    public long getRelatId()
	{
        return DataType.getAsLong(get(S_RelatId));
    }

    public long getRelatIdInitialValue()
	{
        return DataType.getAsLong(getOldObj(S_RelatId));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.RelatId end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ExceReason start ############################*/
    public void initExceReason(String value)
	{
        initProperty(S_ExceReason,value);
    }

	@Override
	public void setExceReason(String value)
	{
        set(S_ExceReason,value);
	}

	public void setExceReasonNull()
	{
        set(S_ExceReason,null);
	}

    @Override
    public String getExceReason()
	{
        return DataType.getAsString(get(S_ExceReason));
    }

    public String getExceReasonInitialValue()
	{
        return DataType.getAsString(getOldObj(S_ExceReason));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.ExceReason end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.DoneCode start ############################*/
    public void initDoneCode(long value)
	{
        // DONE_CODE is a long column, unlike the String codes SERV_CODE, EXCE_CODE and BUSI_CODE,
        // so it must be set through setDoneCode or cleared through setDoneCodeNull.
        initProperty(S_DoneCode,new Long(value));
    }

	@Override
	public void setDoneCode(long value)
	{
        set(S_DoneCode,new Long(value));
	}

	public void setDoneCodeNull()
	{
        set(S_DoneCode,null);
	}

    @Override
    public long getDoneCode()
	{
        return DataType.getAsLong(get(S_DoneCode));
    }

    public long getDoneCodeInitialValue()
	{
        return DataType.getAsLong(getOldObj(S_DoneCode));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.DoneCode end ############################*/

	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.OrgId start ############################*/
    public void initOrgId(long value)
	{
        initProperty(S_OrgId,new Long(value));
    }

	@Override
	public void setOrgId(long value)
	{
        set(S_OrgId,new Long(value));
	}

	public void setOrgIdNull()
	{
        set(S_OrgId,null);
	}

    @Override
    public long getOrgId()
	{
        // Last long getter; converts ORG_ID with DataType.getAsLong, so after setOrgId(20L) it
        // returns 20.
        return DataType.getAsLong(get(S_OrgId));
    }

    public long getOrgIdInitialValue()
	{
        // Pairs with getOrgId on the same key but reads getOldObj, so comparing the two shows
        // whether the objects from the two sources convert to different values.
        return DataType.getAsLong(getOldObj(S_OrgId));
    }
	/*############### getter/setter for property com.jalnovia.common.exception.config.bo.ExceReasonRelat.OrgId end ############################*/

}
