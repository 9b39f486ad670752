/*
 * Declares typed accessors for one record linking an exception class code and an attribute code to
 * a chosen attribute value, with a state and remarks. Each S_ constant holds the upper-case field
 * name behind the getter/setter pair of the same stem.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceAttrSelectionValue extends DataStructInterface
{
	static final String S_State = "STATE";
	static final String S_Remarks = "REMARKS";
	static final String S_AttrRelatId = "ATTR_RELAT_ID";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	static final String S_ExceAttrCode = "EXCE_ATTR_CODE";
	static final String S_ExceAttrValue = "EXCE_ATTR_VALUE";

	public String getState();

	public String getRemarks();

	/**
	 * Returns a primitive long, so it cannot report null.
	 */
	public long getAttrRelatId();

	public String getExceClassCode();

	public String getExceAttrCode();

	public String getExceAttrValue();

	public void setState(String value);

	public void setRemarks(String value);

	public void setAttrRelatId(long value);

	public void setExceClassCode(String value);

	public void setExceAttrCode(String value);

	public void setExceAttrValue(String value);

}
