/*
 * Declares a joined view of an attribute selection and its attribute definition. It holds every
 * field of IBOExceAttrSelectionValue except STATE, plus the name, id, default value and IS_EXTENDS
 * of IBOExceAttrValue. REMARKS and EXCE_ATTR_CODE appear only once, so one instance holds a single
 * value for each. The S_ constants name the field behind each getter/setter pair.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IQBOExceAttrSelectionValue extends DataStructInterface
{
	static final String S_ExceAttrValue = "EXCE_ATTR_VALUE";
	static final String S_ExceAttrName = "EXCE_ATTR_NAME";
	static final String S_AttrRelatId = "ATTR_RELAT_ID";
	static final String S_DefaultAttrValue = "DEFAULT_ATTR_VALUE";
	static final String S_Remarks = "REMARKS";
	static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	static final String S_ExceAttrCode = "EXCE_ATTR_CODE";
	static final String S_ExceAttrId = "EXCE_ATTR_ID";
	static final String S_IsExtends = "IS_EXTENDS";

	public String getExceAttrValue();

	public String getExceAttrName();

	public long getAttrRelatId();

	public String getDefaultAttrValue();

	public String getRemarks();

	public String getExceClassCode();

	public String getExceAttrCode();

	public long getExceAttrId();

	/**
	 * IS_EXTENDS is typed long here but int in IBOExceAttrValue, so copying from this view into
	 * that one needs a narrowing cast.
	 */
	public long getIsExtends();

	public void setExceAttrValue(String value);

	public void setExceAttrName(String value);

	public void setAttrRelatId(long value);

	public void setDefaultAttrValue(String value);

	public void setRemarks(String value);

	public void setExceClassCode(String value);

	public void setExceAttrCode(String value);

	public void setExceAttrId(long value);

	public void setIsExtends(long value);

}
