/*
 * Declares typed accessors for an exception class record: its class code, parent code, class, type
 * code, default exception code, state and remarks. All seven fields are Strings, and each S_
 * constant names the field behind the getter/setter pair that shares its stem.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceClassValue extends DataStructInterface
{
	static final String S_State = "STATE";
	static final String S_ParentCode = "PARENT_CODE";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceClass = "EXCE_CLASS";
	static final String S_ExceTypeCode = "EXCE_TYPE_CODE";
	static final String S_DefaultExceCode = "DEFAULT_EXCE_CODE";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";

	public String getState();

	public String getParentCode();

	public String getRemarks();

	public String getExceClass();

	public String getExceTypeCode();

	public String getDefaultExceCode();

	public String getExceClassCode();

	public void setState(String value);

	public void setParentCode(String value);

	public void setRemarks(String value);

	public void setExceClass(String value);

	public void setExceTypeCode(String value);

	public void setDefaultExceCode(String value);

	public void setExceClassCode(String value);

}
