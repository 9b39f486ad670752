/*
 * Declares typed accessors for an exception type record: EXCE_TYPE_CODE, EXCE_TYPE_NAME, an int
 * MATCH_PRIORITY, a String MATCH_CLASS_IMPL, state and remarks. The S_ constants name the field
 * behind each getter/setter pair.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceTypeValue extends DataStructInterface
{
	static final String S_ExceTypeName = "EXCE_TYPE_NAME";
	static final String S_State = "STATE";
	static final String S_Remarks = "REMARKS";
	static final String S_MatchPriority = "MATCH_PRIORITY";
	static final String S_ExceTypeCode = "EXCE_TYPE_CODE";
	static final String S_MatchClassImpl = "MATCH_CLASS_IMPL";

	public String getExceTypeName();

	public String getState();

	public String getRemarks();

	/**
	 * This is a primitive int, so the getter cannot signal an unset priority with null.
	 */
	public int getMatchPriority();

	public String getExceTypeCode();

	public String getMatchClassImpl();

	public void setExceTypeName(String value);

	public void setState(String value);

	public void setRemarks(String value);

	public void setMatchPriority(int value);

	public void setExceTypeCode(String value);

	public void setMatchClassImpl(String value);

}
