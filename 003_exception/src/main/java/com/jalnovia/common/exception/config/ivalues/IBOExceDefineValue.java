/*
 * Declares typed accessors for one exception definition record. It holds the code, name, reason,
 * state and remarks, the class code the definition belongs to, the scheme and module ids, OP_ID
 * and ORG_ID, and a done code with a done date. The S_ constants give the field names for each
 * getter/setter pair, and both IBOExceClassInfoValue and IBOExceDefineInfoValue repeat all of
 * them.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceDefineValue extends DataStructInterface
{
	static final String S_OpId = "OP_ID";
	static final String S_ModuleId = "MODULE_ID";
	static final String S_State = "STATE";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceCode = "EXCE_CODE";
	static final String S_DoneDate = "DONE_DATE";
	static final String S_ExceReason = "EXCE_REASON";
	static final String S_DoneCode = "DONE_CODE";
	static final String S_ExceName = "EXCE_NAME";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	static final String S_SchemeId = "SCHEME_ID";
	static final String S_OrgId = "ORG_ID";

	public long getOpId();

	public long getModuleId();

	public String getState();

	public String getRemarks();

	public String getExceCode();

	/**
	 * This is the only field that is neither a String nor a primitive. Long getters such as
	 * getDoneCode cannot return null, so a missing number has to come back as some long value.
	 */
	public java.sql.Timestamp getDoneDate();

	public String getExceReason();

	public long getDoneCode();

	public String getExceName();

	public String getExceClassCode();

	public long getSchemeId();

	public long getOrgId();

	public void setOpId(long value);

	public void setModuleId(long value);

	public void setState(String value);

	public void setRemarks(String value);

	public void setExceCode(String value);

	public void setDoneDate(java.sql.Timestamp value);

	public void setExceReason(String value);

	public void setDoneCode(long value);

	public void setExceName(String value);

	public void setExceClassCode(String value);

	public void setSchemeId(long value);

	public void setOrgId(long value);

}
