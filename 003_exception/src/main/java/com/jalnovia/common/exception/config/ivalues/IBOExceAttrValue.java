/*
 * Declares typed accessors for one attribute definition: its numeric id, code, name, default
 * value, remarks and an IS_EXTENDS flag. The S_ constants name the field behind each getter/setter
 * pair.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceAttrValue extends DataStructInterface
{
	static final String S_IsExtends = "IS_EXTENDS";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceAttrName = "EXCE_ATTR_NAME";
	static final String S_ExceAttrId = "EXCE_ATTR_ID";
	static final String S_ExceAttrCode = "EXCE_ATTR_CODE";
	static final String S_DefaultAttrValue = "DEFAULT_ATTR_VALUE";

	/**
	 * IS_EXTENDS is an int here, while IQBOExceAttrSelectionValue types the same field name as
	 * long.
	 */
	public int getIsExtends();

	public String getRemarks();

	public String getExceAttrName();

	public long getExceAttrId();

	public String getExceAttrCode();

	public String getDefaultAttrValue();

	public void setIsExtends(int value);

	public void setRemarks(String value);

	public void setExceAttrName(String value);

	public void setExceAttrId(long value);

	public void setExceAttrCode(String value);

	public void setDefaultAttrValue(String value);

}
