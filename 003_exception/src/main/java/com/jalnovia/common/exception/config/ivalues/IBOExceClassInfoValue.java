/*
 * Declares a combined view of an exception. It carries every field named in IBOExceClassValue and
 * IBOExceDefineValue, plus the EXCE_TYPE_NAME that IBOExceTypeValue also names. STATE, REMARKS and
 * EXCE_CLASS_CODE are shared by both sources but appear only once, so a filled instance holds a
 * single value for each. Callers read and write through the typed getters and setters, and the S_
 * constants give the matching field names.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceClassInfoValue extends DataStructInterface
{
	/**
	 * These are compile-time constants, which Java inlines into the code that uses them, so
	 * changing one of these strings also needs its callers rebuilt.
	 */
	static final String S_ExceTypeName = "EXCE_TYPE_NAME";
	static final String S_ModuleId = "MODULE_ID";
	static final String S_OpId = "OP_ID";
	static final String S_State = "STATE";
	static final String S_ParentCode = "PARENT_CODE";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceCode = "EXCE_CODE";
	static final String S_ExceTypeCode = "EXCE_TYPE_CODE";
	static final String S_ExceReason = "EXCE_REASON";
	static final String S_DefaultExceCode = "DEFAULT_EXCE_CODE";
	static final String S_ExceName = "EXCE_NAME";
	static final String S_OrgId = "ORG_ID";
	static final String S_DoneDate = "DONE_DATE";
	static final String S_ExceClass = "EXCE_CLASS";
	static final String S_DoneCode = "DONE_CODE";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	static final String S_SchemeId = "SCHEME_ID";

	public String getExceTypeName();

	public long getModuleId();

	public long getOpId();

	public String getState();

	public String getParentCode();

	public String getRemarks();

	public String getExceCode();

	public String getExceTypeCode();

	public String getExceReason();

	public String getDefaultExceCode();

	public String getExceName();

	public long getOrgId();

	/**
	 * DONE_DATE is the only timestamp field. It and the String fields can hold null, unlike the
	 * long and int fields.
	 */
	public java.sql.Timestamp getDoneDate();

	public String getExceClass();

	public long getDoneCode();

	public String getExceClassCode();

	public long getSchemeId();

	public void setExceTypeName(String value);

	public void setModuleId(long value);

	public void setOpId(long value);

	public void setState(String value);

	public void setParentCode(String value);

	public void setRemarks(String value);

	public void setExceCode(String value);

	public void setExceTypeCode(String value);

	public void setExceReason(String value);

	public void setDefaultExceCode(String value);

	public void setExceName(String value);

	public void setOrgId(long value);

	public void setDoneDate(java.sql.Timestamp value);

	public void setExceClass(String value);

	public void setDoneCode(long value);

	public void setExceClassCode(String value);

	public void setSchemeId(long value);

}
