/*
 * Declares typed accessors for a module record: a numeric MODULE_ID and PARENT_ID, MODULD_CODE,
 * MODULD_NAME, an int MODULE_TYPE and remarks. The S_ constants name the field behind each
 * getter/setter pair.
 */
package com.jalnovia.common.exception.config.ivalues;

import com.ai.appframe2.common.DataStructInterface;

public interface IBOExceModuleValue extends DataStructInterface
{
	static final String S_ModuleId = "MODULE_ID";
	static final String S_Remarks = "REMARKS";
	static final String S_ModuldCode = "MODULD_CODE";
	/**
	 * PARENT_ID is a long, like MODULE_ID, and not a String code like the PARENT_CODE in
	 * IBOExceClassValue.
	 */
	static final String S_ParentId = "PARENT_ID";
	static final String S_ModuleType = "MODULE_TYPE";
	static final String S_ModuldName = "MODULD_NAME";

	public long getModuleId();

	public String getRemarks();

	public String getModuldCode();

	public long getParentId();

	public int getModuleType();

	public String getModuldName();

	public void setModuleId(long value);

	public void setRemarks(String value);

	public void setModuldCode(String value);

	public void setParentId(long value);

	public void setModuleType(int value);

	public void setModuldName(String value);

}
