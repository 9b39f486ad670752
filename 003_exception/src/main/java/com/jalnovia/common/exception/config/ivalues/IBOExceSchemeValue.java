/*
 * Declares typed accessors for a scheme record: a numeric SCHEME_ID, a name, SCHEME_CLASS, an int
 * SCHEME_TYPE, state and remarks. The S_ constants name the field behind each getter/setter pair.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceSchemeValue extends DataStructInterface
{
	static final String S_State = "STATE";
	static final String S_SchemeClass = "SCHEME_CLASS";
	static final String S_Remarks = "REMARKS";
	static final String S_SchemeType = "SCHEME_TYPE";
	static final String S_SchemeName = "SCHEME_NAME";
	static final String S_SchemeId = "SCHEME_ID";

	public String getState();

	public String getSchemeClass();

	public String getRemarks();

	public int getSchemeType();

	public String getSchemeName();

	/**
	 * This is the same long SCHEME_ID that IBOExceDefineValue and its info views carry.
	 */
	public long getSchemeId();

	public void setState(String value);

	public void setSchemeClass(String value);

	public void setRemarks(String value);

	public void setSchemeType(int value);

	public void setSchemeName(String value);

	public void setSchemeId(long value);

}
