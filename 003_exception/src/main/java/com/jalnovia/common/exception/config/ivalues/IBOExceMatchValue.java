/*
 * Declares typed accessors for one match rule: a numeric MATCH_ID, an int MATCH_TYPE, a String
 * MATCH_VALUE, and the exception code and class code the rule points at, with state and remarks.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceMatchValue extends DataStructInterface
{
	static final String S_MatchId = "MATCH_ID";
	static final String S_State = "STATE";
	static final String S_Remarks = "REMARKS";
	/**
	 * EXCE_CODE and EXCE_CLASS_CODE are both held, so a rule can name a class code and an
	 * exception code separately.
	 */
	static final String S_ExceCode = "EXCE_CODE";
	static final String S_MatchValue = "MATCH_VALUE";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	static final String S_MatchType = "MATCH_TYPE";

	public long getMatchId();

	public String getState();

	public String getRemarks();

	public String getExceCode();

	public String getMatchValue();

	public String getExceClassCode();

	public int getMatchType();

	public void setMatchId(long value);

	public void setState(String value);

	public void setRemarks(String value);

	public void setExceCode(String value);

	public void setMatchValue(String value);

	public void setExceClassCode(String value);

	public void setMatchType(int value);

}
