/*
 * Holds one row of the cache-clear log as a framework DataContainer, keyed by the upper-case
 * column names in the S_* constants. The object type is looked up once, when the class is
 * initialised, from m_boName, and every instance is built on that shared type, which cannot be
 * swapped afterwards. Each column has the same five accessors: init and set store a value under
 * its key, the Null setter stores null, get converts the current value with DataType, and the
 * InitialValue getter converts the value the container returns from getOldObj. Numeric columns are
 * boxed on the way in and unboxed by DataType on the way out.
 */
package com.jalnovia.common.aicache.clear.log.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;

import java.sql.Timestamp;

/**
 * Row bean for the cache-clear log table; every column is read and written through the inherited
 * DataContainer under the S_* column-name keys.
 */
public class BOCacheClearLogBean extends DataContainer implements DataContainerInterface, IBOCacheClearLogValue
{
	/**
	 * Metadata name handed to the object-type factory; if the factory throws for it, the static
	 * block below fails and the class cannot be initialised at all.
	 */
	private static String m_boName = "com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLog";
	
	/**
	 * Each S_ constant is the column name used as the container key, so the accessors and any SQL
	 * condition built from these constants depend on the exact spelling.
	 */
	public static final String S_RegionId="REGION_ID";
	public static final String S_CustId="CUST_ID";
	public static final String S_TableName="TABLE_NAME";
	/**
	 * CacheClearLogSVTest saves two logs with the same system, business, bill and DONE_CODE within
	 * one second and expects only one row, so this column takes part in the service's repeat
	 * check.
	 */
	public static final String S_DoneCode="DONE_CODE";
	public static final String S_AcctId="ACCT_ID";
	public static final String S_OldBillId="OLD_BILL_ID";
	public static final String S_UserId="USER_ID";
	public static final String S_OldCustId="OLD_CUST_ID";
	public static final String S_PrimaryType="PRIMARY_TYPE";
	public static final String S_Ext1="EXT1";
	public static final String S_OldAcctId="OLD_ACCT_ID";
	public static final String S_Ext2="EXT2";
	public static final String S_CreateDate="CREATE_DATE";
	public static final String S_Ext3="EXT3";
	public static final String S_BillId="BILL_ID";
	public static final String S_OldUserId="OLD_USER_ID";
	public static final String S_SystemCode="SYSTEM_CODE";
	public static final String S_BusiCode="BUSI_CODE";
	/**
	 * ID is held as a String; CacheClearLogSVTest expects the service to assign one on save when
	 * the caller leaves it unset, and reads rows back by it.
	 */
	public static final String S_Id="ID";
	public static final String S_Remark="REMARK";
	public static final String S_DealDate="DEAL_DATE";
	/**
	 * CacheClearLogSVTest expects the service to fill this on save with Math.abs(billId.hashCode()
	 * % 100); the remainder keeps the sign of the hash, so the abs is what brings the value into
	 * 0..99.
	 */
	public static final String S_BillIdIndex="BILL_ID_INDEX";
	

	/**
	 * Shared by every instance and read by the engines for id allocation; it is public and not
	 * final, yet only the static block below assigns it.
	 */
	public static ObjectType S_TYPE=null;

	static
	{
		try
		{
			// This runs during class initialisation, so the wrapping RuntimeException surfaces as
			// ExceptionInInitializerError for the first code that touches the class and as
			// NoClassDefFoundError for any later use.
			S_TYPE=ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		}
		
		catch(Exception E_obj)
		{
			throw new RuntimeException(E_obj);
		}
	}

	
	public BOCacheClearLogBean()
		throws AIException
	{
		// S_TYPE is already assigned here because static initialisation always completes before
		// the first constructor call.
		super(S_TYPE);
	}

	/**
	 * Gives the shared type without needing an instance; it is the same object the constructor
	 * binds to.
	 */
	public static ObjectType getObjectTypeStatic()
		throws AIException
	{
		return S_TYPE;
	}

	public void setObjectType(ObjectType P_type)
		throws AIException
	{
		// Always throws, so a bean keeps the type it was constructed with and cannot be retargeted
		// to another BO.
		throw new AIException("Cannot reset ObjectType");
	}


	/**
	 * 地市
	 */
	public void initRegionId(String value)
	{
		// init writes through initProperty and set through set; both use the same key, so the two
		// differ only in how the inherited container records the write.
		initProperty(S_RegionId,value);
	}
	public void setRegionId(String value)
	{
		set(S_RegionId,value);
	}
	public void setRegionIdNull()
	{
		set(S_RegionId,null);
	}

	public String getRegionId()
	{
		// DataType.getAsString converts the stored object instead of casting it, so the getter
		// does not rely on the exact Java type held under the key.
		return DataType.getAsString(get(S_RegionId));
	}

	public String getRegionIdInitialValue()
	{
		// Same conversion as the getter, but applied to what getOldObj returns for the key instead
		// of get.
		return DataType.getAsString(getOldObj(S_RegionId));
	}
	

	/**
	 * 客户ID
	 */
	public void initCustId(long value)
	{
		// The primitive is boxed because the container stores objects; since a long parameter
		// cannot carry null, setCustIdNull is the only way to clear this column.
		initProperty(S_CustId,new Long(value));
	}
	public void setCustId(long value)
	{
		set(S_CustId,new Long(value));
	}
	public void setCustIdNull()
	{
		set(S_CustId,null);
	}

	public long getCustId()
	{
		// Unboxed by DataType.getAsLong into a primitive, so this getter can never return null; a
		// caller that must tell a stored null from a number has to read the key directly with get.
		return DataType.getAsLong(get(S_CustId));
	}

	public long getCustIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_CustId));
	}
	

	/**
	 * 表名
	 */
	public void initTableName(String value)
	{
		initProperty(S_TableName,value);
	}
	public void setTableName(String value)
	{
		set(S_TableName,value);
	}
	public void setTableNameNull()
	{
		set(S_TableName,null);
	}

	public String getTableName()
	{
		return DataType.getAsString(get(S_TableName));
	}

	public String getTableNameInitialValue()
	{
		return DataType.getAsString(getOldObj(S_TableName));
	}
	

	/**
	 * 处理状态
	 */
	public void initDoneCode(String value)
	{
		initProperty(S_DoneCode,value);
	}
	/**
	 * String columns are stored exactly as passed, including null, so setDoneCode(null) and
	 * setDoneCodeNull leave the same value under the key.
	 */
	public void setDoneCode(String value)
	{
		set(S_DoneCode,value);
	}
	public void setDoneCodeNull()
	{
		set(S_DoneCode,null);
	}

	public String getDoneCode()
	{
		return DataType.getAsString(get(S_DoneCode));
	}

	public String getDoneCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_DoneCode));
	}
	

	/**
	 * 账户ID
	 */
	public void initAcctId(long value)
	{
		initProperty(S_AcctId,new Long(value));
	}
	public void setAcctId(long value)
	{
		set(S_AcctId,new Long(value));
	}
	public void setAcctIdNull()
	{
		set(S_AcctId,null);
	}

	public long getAcctId()
	{
		return DataType.getAsLong(get(S_AcctId));
	}

	public long getAcctIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_AcctId));
	}
	

	/**
	 * 原BILL_ID
	 */
	public void initOldBillId(String value)
	{
		initProperty(S_OldBillId,value);
	}
	public void setOldBillId(String value)
	{
		set(S_OldBillId,value);
	}
	public void setOldBillIdNull()
	{
		set(S_OldBillId,null);
	}

	public String getOldBillId()
	{
		return DataType.getAsString(get(S_OldBillId));
	}

	public String getOldBillIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_OldBillId));
	}
	

	/**
	 * 用户ID
	 */
	public void initUserId(long value)
	{
		initProperty(S_UserId,new Long(value));
	}
	public void setUserId(long value)
	{
		set(S_UserId,new Long(value));
	}
	public void setUserIdNull()
	{
		set(S_UserId,null);
	}

	public long getUserId()
	{
		return DataType.getAsLong(get(S_UserId));
	}

	public long getUserIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_UserId));
	}
	

	/**
	 * 原请求包中的客户ID
	 */
	public void initOldCustId(long value)
	{
		initProperty(S_OldCustId,new Long(value));
	}
	public void setOldCustId(long value)
	{
		set(S_OldCustId,new Long(value));
	}
	public void setOldCustIdNull()
	{
		set(S_OldCustId,null);
	}

	public long getOldCustId()
	{
		return DataType.getAsLong(get(S_OldCustId));
	}

	public long getOldCustIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_OldCustId));
	}
	

	/**
	 * 记录主键类型编码
	 */
	public void initPrimaryType(int value)
	{
		// Int columns are boxed as Integer; the log tests fill this from the interface constant
		// PRIMARY_TYPE_BILL_ID.
		initProperty(S_PrimaryType,new Integer(value));
	}
	public void setPrimaryType(int value)
	{
		set(S_PrimaryType,new Integer(value));
	}
	public void setPrimaryTypeNull()
	{
		set(S_PrimaryType,null);
	}

	public int getPrimaryType()
	{
		// DataType.getAsInt unboxes to a primitive, so, as with the long columns, a stored null
		// cannot be seen through this getter.
		return DataType.getAsInt(get(S_PrimaryType));
	}

	public int getPrimaryTypeInitialValue()
	{
		return DataType.getAsInt(getOldObj(S_PrimaryType));
	}
	

	/**
	 * 扩展字段1
	 */
	public void initExt1(String value)
	{
		initProperty(S_Ext1,value);
	}
	public void setExt1(String value)
	{
		set(S_Ext1,value);
	}
	public void setExt1Null()
	{
		set(S_Ext1,null);
	}

	public String getExt1()
	{
		return DataType.getAsString(get(S_Ext1));
	}

	public String getExt1InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext1));
	}
	

	/**
	 * 原请求包中的账户ID
	 */
	public void initOldAcctId(long value)
	{
		initProperty(S_OldAcctId,new Long(value));
	}
	public void setOldAcctId(long value)
	{
		set(S_OldAcctId,new Long(value));
	}
	public void setOldAcctIdNull()
	{
		set(S_OldAcctId,null);
	}

	public long getOldAcctId()
	{
		return DataType.getAsLong(get(S_OldAcctId));
	}

	public long getOldAcctIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_OldAcctId));
	}
	

	/**
	 * 扩展字段2
	 */
	public void initExt2(String value)
	{
		initProperty(S_Ext2,value);
	}
	public void setExt2(String value)
	{
		set(S_Ext2,value);
	}
	public void setExt2Null()
	{
		set(S_Ext2,null);
	}

	public String getExt2()
	{
		return DataType.getAsString(get(S_Ext2));
	}

	public String getExt2InitialValue()
	{
		return DataType.getAsString(getOldObj(S_Ext2));
	}
	

	/**
	 * 创建时间
	 */
	public void initCreateDate(Timestamp value)
	{
		// Timestamp columns hand the object to the container without conversion; the getters turn
		// it back into java.sql.Timestamp with DataType.getAsDateTime.
		initProperty(S_CreateDate,value);
	}
	public void setCreateDate(Timestamp value)
	{
		set(S_CreateDate,value);
	}
	public void setCreateDateNull()
	{
		set(S_CreateDate,null);
	}

	public java.sql.Timestamp getCreateDate()
	{
		return DataType.getAsDateTime(get(S_CreateDate));
	}

	public java.sql.Timestamp getCreateDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_CreateDate));
	}
	

	/**
	 * 扩展字段3
	 */
	public void initExt3(String value)
	{
		initProperty(S_Ext3,value);
	}
	public void setExt3(String value)
	{
		set(S_Ext3,value);
	}
	public void setExt3Null()
	{
		set(S_Ext3,null);
	}

	public String getExt3()
	{
		return DataType.getAsString(get(S_Ext3));
	}

	public String getExt3InitialValue()
	{
		// CacheClearLogSVTest expects this to read "0" after the service saves a log, while on the
		// history bean the same column carries the business code.
		return DataType.getAsString(getOldObj(S_Ext3));
	}
	

	/**
	 * 请求包中的BILL_ID
	 */
	public void initBillId(String value)
	{
		initProperty(S_BillId,value);
	}
	public void setBillId(String value)
	{
		set(S_BillId,value);
	}
	public void setBillIdNull()
	{
		set(S_BillId,null);
	}

	public String getBillId()
	{
		// Bill the log is keyed on; in the duplicate-removal tests, logs of one business with the
		// same bill as the reference log are moved, while a log with a different bill stays.
		return DataType.getAsString(get(S_BillId));
	}

	public String getBillIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_BillId));
	}
	

	/**
	 * 原请求包中的用户ID
	 */
	public void initOldUserId(long value)
	{
		initProperty(S_OldUserId,new Long(value));
	}
	public void setOldUserId(long value)
	{
		set(S_OldUserId,new Long(value));
	}
	public void setOldUserIdNull()
	{
		set(S_OldUserId,null);
	}

	public long getOldUserId()
	{
		return DataType.getAsLong(get(S_OldUserId));
	}

	public long getOldUserIdInitialValue()
	{
		return DataType.getAsLong(getOldObj(S_OldUserId));
	}
	

	/**
	 * 系统编码
	 */
	public void initSystemCode(String value)
	{
		initProperty(S_SystemCode,value);
	}
	public void setSystemCode(String value)
	{
		set(S_SystemCode,value);
	}
	public void setSystemCodeNull()
	{
		set(S_SystemCode,null);
	}

	public String getSystemCode()
	{
		return DataType.getAsString(get(S_SystemCode));
	}

	public String getSystemCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_SystemCode));
	}
	

	/**
	 * 业务编码
	 */
	public void initBusiCode(String value)
	{
		initProperty(S_BusiCode,value);
	}
	public void setBusiCode(String value)
	{
		set(S_BusiCode,value);
	}
	public void setBusiCodeNull()
	{
		set(S_BusiCode,null);
	}

	public String getBusiCode()
	{
		// BUSI_CODE selects the clear rules for a log; in the task tests a log whose code has no
		// rule is ignored with a remark naming the code.
		return DataType.getAsString(get(S_BusiCode));
	}

	public String getBusiCodeInitialValue()
	{
		return DataType.getAsString(getOldObj(S_BusiCode));
	}
	

	/**
	 * 流水
	 */
	public void initId(String value)
	{
		initProperty(S_Id,value);
	}
	public void setId(String value)
	{
		set(S_Id,value);
	}
	public void setIdNull()
	{
		set(S_Id,null);
	}

	public String getId()
	{
		// Reads the key that getBean's ID condition matches, so an id changed with setId only
		// matters to lookups once the row is saved.
		return DataType.getAsString(get(S_Id));
	}

	public String getIdInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Id));
	}
	

	/**
	 * 备注
	 */
	public void initRemark(String value)
	{
		initProperty(S_Remark,value);
	}
	public void setRemark(String value)
	{
		set(S_Remark,value);
	}
	public void setRemarkNull()
	{
		set(S_Remark,null);
	}

	public String getRemark()
	{
		return DataType.getAsString(get(S_Remark));
	}

	public String getRemarkInitialValue()
	{
		return DataType.getAsString(getOldObj(S_Remark));
	}
	

	/**
	 * 处理时间
	 */
	public void initDealDate(Timestamp value)
	{
		initProperty(S_DealDate,value);
	}
	public void setDealDate(Timestamp value)
	{
		set(S_DealDate,value);
	}
	public void setDealDateNull()
	{
		set(S_DealDate,null);
	}

	public java.sql.Timestamp getDealDate()
	{
		// Converted with getAsDateTime like CREATE_DATE, so both date columns come back as
		// java.sql.Timestamp whatever object type was stored.
		return DataType.getAsDateTime(get(S_DealDate));
	}

	public java.sql.Timestamp getDealDateInitialValue()
	{
		return DataType.getAsDateTime(getOldObj(S_DealDate));
	}
	

	/**
	 * 请求包中BILL_ID的位序
	 */
	public void initBillIdIndex(int value)
	{
		initProperty(S_BillIdIndex,new Integer(value));
	}
	public void setBillIdIndex(int value)
	{
		set(S_BillIdIndex,new Integer(value));
	}
	public void setBillIdIndexNull()
	{
		set(S_BillIdIndex,null);
	}

	public int getBillIdIndex()
	{
		// With the index filled on save, this reads back a value in 0..99; before that it returns
		// whatever getAsInt makes of an absent value.
		return DataType.getAsInt(get(S_BillIdIndex));
	}

	public int getBillIdIndexInitialValue()
	{
		// Mirrors the other InitialValue getters: getOldObj for the key, converted to a primitive
		// int.
		return DataType.getAsInt(getOldObj(S_BillIdIndex));
	}
	
}
