/*
 * Declares typed accessors for one parameter definition: a numeric EXCE_PARAM_ID, a code, a name,
 * an int PARAM_TYPE, PARAM_SELECTION, state and remarks. Each S_ constant names the field behind
 * the getter/setter pair that shares its stem.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceParamValue extends DataStructInterface
{
	static final String S_ParamType = "PARAM_TYPE";
	static final String S_State = "STATE";
	static final String S_ParamCode = "PARAM_CODE";
	/**
	 * PARAM_SELECTION is a single String, and any structure inside it is left to callers.
	 */
	static final String S_ParamSelection = "PARAM_SELECTION";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceParamId = "EXCE_PARAM_ID";
	static final String S_ParamName = "PARAM_NAME";

	public int getParamType();

	public String getState();

	public String getParamCode();

	public String getParamSelection();

	public String getRemarks();

	public long getExceParamId();

	public String getParamName();

	public void setParamType(int value);

	public void setState(String value);

	public void setParamCode(String value);

	public void setParamSelection(String value);

	public void setRemarks(String value);

	public void setExceParamId(long value);

	public void setParamName(String value);

}
