/*
 * Names the columns of a history row of the cache clear log and gives typed getters and setters
 * for them, on top of the by-name access of DataStructInterface. It repeats the column names of
 * IBOCacheClearLogValue and adds TF_DATE, which CacheClearLogDAOImpl.saveToHis sets to the time of
 * the call. In the same step it puts the live row's busi code in EXT3. CacheClearLogHDAOImpl.save
 * forms ID as the system code followed by a new engine id.
 */
package com.jalnovia.common.aicache.clear.log.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOCacheClearLogHValue extends DataStructInterface{
	
	public static final String S_RegionId = "REGION_ID";
	public static final String S_CustId = "CUST_ID";
	public static final String S_TableName = "TABLE_NAME";
	/**
	 * TF_DATE is declared only on the history row, so it is never copied from a live bean;
	 * saveToHis fills it after the copy.
	 */
	public static final String S_TfDate = "TF_DATE";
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
	/**
	 * ID is text, which lets the history DAO join the system code and the numeric engine id into a
	 * single key.
	 */
	public static final String S_Id = "ID";
	public static final String S_Remark = "REMARK";
	public static final String S_DealDate = "DEAL_DATE";
	public static final String S_BillIdIndex = "BILL_ID_INDEX";
	
	public java.lang.String getRegionId();
	public void setRegionId(java.lang.String value);

	/**
	 * The id columns read as primitive long, so an absent value cannot come back as null here; a
	 * check for absence has to use get with the S_ name.
	 */
	public long getCustId();
	public void setCustId(long value);

	public java.lang.String getTableName();
	public void setTableName(java.lang.String value);

	public java.sql.Timestamp getTfDate();
	public void setTfDate(java.sql.Timestamp value);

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

	/**
	 * saveToHis writes the live row's busi code here after the property copy, replacing any EXT3
	 * value that was copied over.
	 */
	public java.lang.String getExt3();
	public void setExt3(java.lang.String value);

	public java.lang.String getBillId();
	public void setBillId(java.lang.String value);

	public long getOldUserId();
	public void setOldUserId(long value);

	public java.lang.String getSystemCode();
	public void setSystemCode(java.lang.String value);

	public java.lang.String getBusiCode();
	public void setBusiCode(java.lang.String value);

	public java.lang.String getId();
	public void setId(java.lang.String value);

	public java.lang.String getRemark();
	public void setRemark(java.lang.String value);

	public java.sql.Timestamp getDealDate();
	public void setDealDate(java.sql.Timestamp value);

	public int getBillIdIndex();
	public void setBillIdIndex(int value);


}
