/*
 * Names the columns of a live cache clear log row and gives typed access to them, along with the
 * PRIMARY_TYPE codes that say which key column identifies the row. CacheClearLogDAOImpl builds its
 * where clauses from the S_ names and binds the typed values. It reads absent keys with get,
 * because the id getters return primitive long.
 */
package com.jalnovia.common.aicache.clear.log.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOCacheClearLogValue extends DataStructInterface{
	
	/**
	 * Codes 1 to 4 stand for BILL_ID, USER_ID, ACCT_ID and CUST_ID. getRepeatedLogByBusiId matches
	 * only these four and returns null for codes 5 to 11.
	 */
	public static final int PRIMARY_TYPE_BILL_ID = 1;
	public static final int PRIMARY_TYPE_USER_ID = 2;
	public static final int PRIMARY_TYPE_ACCT_ID = 3;
	public static final int PRIMARY_TYPE_CUST_ID = 4;
	public static final int PRIMARY_TYPE_OLD_BILL_ID = 5;
	public static final int PRIMARY_TYPE_OLD_USER_ID = 6;
	public static final int PRIMARY_TYPE_OLD_ACCT_ID = 7;
	public static final int PRIMARY_TYPE_OLD_CUST_ID = 8;
	public static final int PRIMARY_TYPE_EXT1 = 9;
	public static final int PRIMARY_TYPE_EXT2 = 10;
	public static final int PRIMARY_TYPE_EXT3 = 11;
	
	/**
	 * These column names appear directly in query text and in get and set by name. There is no
	 * TF_DATE here, because that column exists only on the history row.
	 */
	public static final String S_RegionId = "REGION_ID";
	public static final String S_CustId = "CUST_ID";
	public static final String S_TableName = "TABLE_NAME";
	public static final String S_DoneCode = "DONE_CODE";
	public static final String S_AcctId = "ACCT_ID";
	public static final String S_OldBillId = "OLD_BILL_ID";
	public static final String S_UserId = "USER_ID";
	public static final String S_OldCustId = "OLD_CUST_ID";
	public static final String S_PrimaryType = "PRIMARY_TYPE";
	public static final String S_Ext1 = "EXT1";
	public static final String S_OldAcctId = "OLD_ACCT_ID";
	public static final String S_Ext2 = "EXT2";
	public static final String S_CreateDate = "CREATE_DATE";
	public static final String S_Ext3 = "EXT3";
	public static final String S_BillId = "BILL_ID";
	public static final String S_OldUserId = "OLD_USER_ID";
	public static final String S_SystemCode = "SYSTEM_CODE";
	public static final String S_BusiCode = "BUSI_CODE";
	public static final String S_Id = "ID";
	public static final String S_Remark = "REMARK";
	public static final String S_DealDate = "DEAL_DATE";
	public static final String S_BillIdIndex = "BILL_ID_INDEX";
	
	
	public java.lang.String getRegionId();
	public void setRegionId(java.lang.String value);

	public long getCustId();
	public void setCustId(long value);

	public java.lang.String getTableName();
	public void setTableName(java.lang.String value);

	public java.lang.String getDoneCode();
	public void setDoneCode(java.lang.String value);

	public long getAcctId();
	public void setAcctId(long value);

	public java.lang.String getOldBillId();
	public void setOldBillId(java.lang.String value);

	public long getUserId();
	public void setUserId(long value);

	public long getOldCustId();
	public void setOldCustId(long value);

	/**
	 * getRepeatedLogByBusiId reads this to choose the key column and also binds it as a condition
	 * of its own.
	 */
	public int getPrimaryType();
	public void setPrimaryType(int value);

	public java.lang.String getExt1();
	public void setExt1(java.lang.String value);

	public long getOldAcctId();
	public void setOldAcctId(long value);

	public java.lang.String getExt2();
	public void setExt2(java.lang.String value);

	public java.sql.Timestamp getCreateDate();
	public void setCreateDate(java.sql.Timestamp value);

	public java.lang.String getExt3();
	public void setExt3(java.lang.String value);

	public java.lang.String getBillId();
	public void setBillId(java.lang.String value);

	public long getOldUserId();
	public void setOldUserId(long value);

	public java.lang.String getSystemCode();
	public void setSystemCode(java.lang.String value);

	/**
	 * The busi code is bound as :busiId in both duplicate lookups and is copied into EXT3 of the
	 * history row.
	 */
	public java.lang.String getBusiCode();
	public void setBusiCode(java.lang.String value);

	/**
	 * ID is text, but CacheClearLogDAOImpl fills a missing one with the engine's numeric id
	 * through String.valueOf. The duplicate lookups also apply mod to ID, as in mod(ID, 4) = 1.
	 */
	public java.lang.String getId();
	public void setId(java.lang.String value);

	public java.lang.String getRemark();
	public void setRemark(java.lang.String value);

	public java.sql.Timestamp getDealDate();
	public void setDealDate(java.sql.Timestamp value);

	public int getBillIdIndex();
	public void setBillIdIndex(int value);


}
