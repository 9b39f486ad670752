/*
 * Declares a combined view of an exception definition. It holds every field of IBOExceDefineValue
 * plus the class, type code and type name, the MODULD_CODE, MODULD_NAME and MODULE_TYPE fields,
 * and SCHEME_NAME. Unlike IBOExceClassInfoValue, it has no PARENT_CODE or DEFAULT_EXCE_CODE. The
 * S_ constants name the field behind each getter/setter pair of the same stem.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceDefineInfoValue extends DataStructInterface
{
	static final String S_ExceTypeName = "EXCE_TYPE_NAME";
	static final String S_OpId = "OP_ID";
	static final String S_ModuleId = "MODULE_ID";
	static final String S_State = "STATE";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceCode = "EXCE_CODE";
	static final String S_ExceTypeCode = "EXCE_TYPE_CODE";
	/**
	 * MODULD_CODE and MODULD_NAME keep this spelling in both the constant values and the accessor
	 * names, so any lookup by field name must use it exactly.
	 */
	static final String S_ModuldCode = "MODULD_CODE";
	static final String S_ExceReason = "EXCE_REASON";
	static final String S_ExceName = "EXCE_NAME";
	/**
	 * MODULE_TYPE is a long here, while IBOExceModuleValue types the same field name as int, so
	 * copying from this view into that one needs a narrowing cast.
	 */
	static final String S_ModuleType = "MODULE_TYPE";
	static final String S_OrgId = "ORG_ID";
	static final String S_ModuldName = "MODULD_NAME";
	static final String S_DoneDate = "DONE_DATE";
	static final String S_ExceClass = "EXCE_CLASS";
	static final String S_SchemeName = "SCHEME_NAME";
	static final String S_DoneCode = "DONE_CODE";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	/**
	 * SCHEME_ID and SCHEME_NAME both appear here, matching the id and name fields of
	 * IBOExceSchemeValue.
	 */
	static final String S_SchemeId = "SCHEME_ID";

	public String getExceTypeName();

	public long getOpId();

	public long getModuleId();

	public String getState();

	public String getRemarks();

	public String getExceCode();

	public String getExceTypeCode();

	public String getModuldCode();

	public String getExceReason();

	public String getExceName();

	public long getModuleType();

	public long getOrgId();

	public String getModuldName();

	public java.sql.Timestamp getDoneDate();

	public String getExceClass();

	public String getSchemeName();

	public long getDoneCode();

	public String getExceClassCode();

	public long getSchemeId();

	public void setExceTypeName(String value);

	public void setOpId(long value);

	public void setModuleId(long value);

	public void setState(String value);

	public void setRemarks(String value);

	public void setExceCode(String value);

	public void setExceTypeCode(String value);

	public void setModuldCode(String value);

	public void setExceReason(String value);

	public void setExceName(String value);

	public void setModuleType(long value);

	public void setOrgId(long value);

	public void setModuldName(String value);

	public void setDoneDate(java.sql.Timestamp value);

	public void setExceClass(String value);

	public void setSchemeName(String value);

	public void setDoneCode(long value);

	public void setExceClassCode(String value);

	public void setSchemeId(long value);

}
