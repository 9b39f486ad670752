/*
 * Declares typed accessors for one record that ties an exception code and reason to a service
 * code, a business code and a channel, keyed by a numeric RELAT_ID. It also carries state,
 * remarks, OP_ID, ORG_ID and a done code with a done date. Each S_ constant names the field behind
 * the getter/setter pair of the same stem.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceReasonRelatValue extends DataStructInterface
{
	static final String S_OpId = "OP_ID";
	static final String S_State = "STATE";
	static final String S_ServCode = "SERV_CODE";
	static final String S_Remarks = "REMARKS";
	/**
	 * CHANNEL_ID is a String here, while every other *_ID field in this package is a long.
	 */
	static final String S_ChannelId = "CHANNEL_ID";
	static final String S_ExceCode = "EXCE_CODE";
	static final String S_BusiCode = "BUSI_CODE";
	static final String S_DoneDate = "DONE_DATE";
	static final String S_RelatId = "RELAT_ID";
	static final String S_ExceReason = "EXCE_REASON";
	static final String S_DoneCode = "DONE_CODE";
	static final String S_OrgId = "ORG_ID";

	public long getOpId();

	public String getState();

	public String getServCode();

	public String getRemarks();

	public String getChannelId();

	public String getExceCode();

	public String getBusiCode();

	public java.sql.Timestamp getDoneDate();

	public long getRelatId();

	public String getExceReason();

	public long getDoneCode();

	public long getOrgId();

	public void setOpId(long value);

	public void setState(String value);

	public void setServCode(String value);

	public void setRemarks(String value);

	public void setChannelId(String value);

	public void setExceCode(String value);

	public void setBusiCode(String value);

	public void setDoneDate(java.sql.Timestamp value);

	public void setRelatId(long value);

	public void setExceReason(String value);

	public void setDoneCode(long value);

	public void setOrgId(long value);

}
