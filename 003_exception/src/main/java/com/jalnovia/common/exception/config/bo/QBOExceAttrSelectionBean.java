/*
 * Represents one row of a nine-column record as a framework data container, with the values stored
 * in the parent DataContainer under column-name strings. Each column gets the same group of
 * accessors: an init method, a setter, a setter that stores null, a getter that converts the
 * stored object through DataType, and an initial-value getter that reads through getOldObj instead
 * of get. The object type is looked up once, when the class is loaded, from the business-object
 * name. Every constructed instance is handed that shared type, and it cannot be replaced
 * afterwards.
 */
package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.jalnovia.common.exception.config.ivalues.IQBOExceAttrSelectionValue;

public class QBOExceAttrSelectionBean extends DataContainer implements DataContainerInterface, IQBOExceAttrSelectionValue
{
	/**
	 * The lookup key passed to the object-type factory in the static block, so it must match the
	 * business-object name the framework has registered.
	 */
	private static String m_boName = "com.jalnovia.common.exception.config.bo.QBOExceAttrSelection";
	/**
	 * The accessors below use their own string literals rather than these constants, so renaming a
	 * column means changing both places.
	 */
	public static final String S_ExceAttrValue = "EXCE_ATTR_VALUE";
	public static final String S_ExceAttrName = "EXCE_ATTR_NAME";
	public static final String S_AttrRelatId = "ATTR_RELAT_ID";
	public static final String S_DefaultAttrValue = "DEFAULT_ATTR_VALUE";
	public static final String S_Remarks = "REMARKS";
	public static final String S_ExceClassCode = "EXCE_CLASS_CODE";
	public static final String S_ExceAttrCode = "EXCE_ATTR_CODE";
	public static final String S_ExceAttrId = "EXCE_ATTR_ID";
	public static final String S_IsExtends = "IS_EXTENDS";
	/**
	 * The type shared by all instances; it is null only if the static block below failed.
	 */
	public static ObjectType S_TYPE;
	
	static {
		// A failed lookup is rethrown unchecked, so class initialization fails and the Java
		// runtime rejects any later use of this class instead of leaving S_TYPE null.
		S_TYPE = null;
		try {
			S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public QBOExceAttrSelectionBean() throws AIException
	{
		// Hands the shared type to the parent container, so every instance describes the same set
		// of columns.
		super(S_TYPE);
	}
	
	/**
	 * 获取对象的对象类型
	 */
	public static ObjectType getObjectTypeStatic() throws AIException
	{
		// Returns the same shared instance that the constructor uses, without creating a bean.
		return S_TYPE;
	}
	/**
	 * 不能重置对象类型
	 */
	public void setObjectType(ObjectType value) throws AIException
	{
		// Always throws, so the type fixed at construction stays in place for the object's whole
		// life.
		throw new AIException("Cannot reset ObjectType");
	}
	
	/**
	 * Initial Property 
	 */
	public void initExceAttrValue(String value) 
	{
		// Goes through initProperty rather than set, which is the parent's separate path for
		// loading a starting value.
		initProperty("EXCE_ATTR_VALUE",value);
	}
	
	/**
	 * EXCE_ATTR_VALUE
	 * EXCE_ATTR_VALUE,String,atomic property,property not null
	 *			Column Description:属性值
	 */
	public void setExceAttrValue(String value) 
	{
		set("EXCE_ATTR_VALUE",value);
	}
	/**
	 * The only way to store an absent value, since the typed setters cannot take null for the long
	 * columns.
	 */
	public void setExceAttrValueNull( ) 
	{
		set("EXCE_ATTR_VALUE",null);
	}
	/**
	 * EXCE_ATTR_VALUE
	 * EXCE_ATTR_VALUE,String,atomic property,property not null
	 *			Column Description:属性值
	 */
	public String getExceAttrValue() 
	{
		// The value is stored as a plain object, so DataType performs the conversion to String
		// here on every read.
		return DataType.getAsString(get("EXCE_ATTR_VALUE"));
	}
	
	public String getExceAttrValueInitialValue() 
	{
		// Reads through getOldObj, so the result can differ from getExceAttrValue after a set
		// call.
		return DataType.getAsString(getOldObj("EXCE_ATTR_VALUE"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initExceAttrName(String value) 
	{
		initProperty("EXCE_ATTR_NAME",value);
	}
	
	/**
	 * EXCE_ATTR_NAME
	 * EXCE_ATTR_NAME,String,atomic property,property not null
	 *			Column Description:属性名
	 */
	public void setExceAttrName(String value) 
	{
		set("EXCE_ATTR_NAME",value);
	}
	public void setExceAttrNameNull( ) 
	{
		set("EXCE_ATTR_NAME",null);
	}
	/**
	 * EXCE_ATTR_NAME
	 * EXCE_ATTR_NAME,String,atomic property,property not null
	 *			Column Description:属性名
	 */
	public String getExceAttrName() 
	{
		return DataType.getAsString(get("EXCE_ATTR_NAME"));
	}
	
	public String getExceAttrNameInitialValue() 
	{
		return DataType.getAsString(getOldObj("EXCE_ATTR_NAME"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initAttrRelatId(long value) 
	{
		// The primitive is boxed before storing because the container holds objects; 5 is stored
		// as a Long of 5.
		initProperty("ATTR_RELAT_ID",new Long(value));
	}
	
	/**
	 * ATTR_RELAT_ID
	 * ATTR_RELAT_ID,Long,atomic property,property not null
	 *			Column Description:关联标识
	 */
	public void setAttrRelatId(long value) 
	{
		set("ATTR_RELAT_ID",new Long(value));
	}
	public void setAttrRelatIdNull( ) 
	{
		set("ATTR_RELAT_ID",null);
	}
	/**
	 * ATTR_RELAT_ID
	 * ATTR_RELAT_ID,Long,atomic property,property not null
	 *			Column Description:关联标识
	 */
	public long getAttrRelatId() 
	{
		// Unboxes through DataType and returns a primitive long, so this getter cannot return null
		// directly.
		return DataType.getAsLong(get("ATTR_RELAT_ID"));
	}
	
	public long getAttrRelatIdInitialValue() 
	{
		// Same conversion as the getter, applied to the value read through getOldObj.
		return DataType.getAsLong(getOldObj("ATTR_RELAT_ID"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initDefaultAttrValue(String value) 
	{
		initProperty("DEFAULT_ATTR_VALUE",value);
	}
	
	/**
	 * DEFAULT_ATTR_VALUE
	 * DEFAULT_ATTR_VALUE,String,atomic property,property not null
	 *			Column Description:默认属性值
	 */
	public void setDefaultAttrValue(String value) 
	{
		set("DEFAULT_ATTR_VALUE",value);
	}
	public void setDefaultAttrValueNull( ) 
	{
		set("DEFAULT_ATTR_VALUE",null);
	}
	/**
	 * DEFAULT_ATTR_VALUE
	 * DEFAULT_ATTR_VALUE,String,atomic property,property not null
	 *			Column Description:默认属性值
	 */
	public String getDefaultAttrValue() 
	{
		return DataType.getAsString(get("DEFAULT_ATTR_VALUE"));
	}
	
	public String getDefaultAttrValueInitialValue() 
	{
		return DataType.getAsString(getOldObj("DEFAULT_ATTR_VALUE"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initRemarks(String value) 
	{
		// Same initProperty path as the other init methods, keyed by the REMARKS column.
		initProperty("REMARKS",value);
	}
	
	/**
	 * REMARKS
	 * REMARKS,String,atomic property,property not null
	 *			Column Description:备注
	 */
	public void setRemarks(String value) 
	{
		set("REMARKS",value);
	}
	public void setRemarksNull( ) 
	{
		set("REMARKS",null);
	}
	/**
	 * REMARKS
	 * REMARKS,String,atomic property,property not null
	 *			Column Description:备注
	 */
	public String getRemarks() 
	{
		return DataType.getAsString(get("REMARKS"));
	}
	
	public String getRemarksInitialValue() 
	{
		return DataType.getAsString(getOldObj("REMARKS"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initExceClassCode(String value) 
	{
		initProperty("EXCE_CLASS_CODE",value);
	}
	
	/**
	 * EXCE_CLASS_CODE
	 * EXCE_CLASS_CODE,String,atomic property,property not null
	 *			Column Description:异常类型编码
	 */
	public void setExceClassCode(String value) 
	{
		set("EXCE_CLASS_CODE",value);
	}
	public void setExceClassCodeNull( ) 
	{
		set("EXCE_CLASS_CODE",null);
	}
	/**
	 * EXCE_CLASS_CODE
	 * EXCE_CLASS_CODE,String,atomic property,property not null
	 *			Column Description:异常类型编码
	 */
	public String getExceClassCode() 
	{
		return DataType.getAsString(get("EXCE_CLASS_CODE"));
	}
	
	public String getExceClassCodeInitialValue() 
	{
		return DataType.getAsString(getOldObj("EXCE_CLASS_CODE"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initExceAttrCode(String value) 
	{
		// Same initProperty path, keyed by the EXCE_ATTR_CODE column.
		initProperty("EXCE_ATTR_CODE",value);
	}
	
	/**
	 * EXCE_ATTR_CODE
	 * EXCE_ATTR_CODE,String,atomic property,property not null
	 *			Column Description:属性编码
	 */
	public void setExceAttrCode(String value) 
	{
		set("EXCE_ATTR_CODE",value);
	}
	public void setExceAttrCodeNull( ) 
	{
		set("EXCE_ATTR_CODE",null);
	}
	/**
	 * EXCE_ATTR_CODE
	 * EXCE_ATTR_CODE,String,atomic property,property not null
	 *			Column Description:属性编码
	 */
	public String getExceAttrCode() 
	{
		return DataType.getAsString(get("EXCE_ATTR_CODE"));
	}
	
	public String getExceAttrCodeInitialValue() 
	{
		return DataType.getAsString(getOldObj("EXCE_ATTR_CODE"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initExceAttrId(long value) 
	{
		// EXCE_ATTR_ID is described above as the primary key, and the init and set methods box it
		// as a Long in the same way as the other long columns.
		initProperty("EXCE_ATTR_ID",new Long(value));
	}
	
	/**
	 * EXCE_ATTR_ID
	 * EXCE_ATTR_ID,Long,primary key,property not null,property auto
	 *			Column Description:属性罗盘关联标识
	 */
	public void setExceAttrId(long value) 
	{
		set("EXCE_ATTR_ID",new Long(value));
	}
	public void setExceAttrIdNull( ) 
	{
		set("EXCE_ATTR_ID",null);
	}
	/**
	 * EXCE_ATTR_ID
	 * EXCE_ATTR_ID,Long,primary key,property not null,property auto
	 *			Column Description:属性罗盘关联标识
	 */
	public long getExceAttrId() 
	{
		return DataType.getAsLong(get("EXCE_ATTR_ID"));
	}
	
	public long getExceAttrIdInitialValue() 
	{
		return DataType.getAsLong(getOldObj("EXCE_ATTR_ID"));
	}
	
	/**
	 * Initial Property 
	 */
	public void initIsExtends(long value) 
	{
		// IS_EXTENDS is stored as a Long, not a boolean, so callers pass and receive a numeric
		// code.
		initProperty("IS_EXTENDS",new Long(value));
	}
	
	/**
	 * IS_EXTENDS
	 * IS_EXTENDS,Long,atomic property,property not null
	 *			Column Description:是否可继承覆盖
	 */
	public void setIsExtends(long value) 
	{
		set("IS_EXTENDS",new Long(value));
	}
	public void setIsExtendsNull( ) 
	{
		set("IS_EXTENDS",null);
	}
	/**
	 * IS_EXTENDS
	 * IS_EXTENDS,Long,atomic property,property not null
	 *			Column Description:是否可继承覆盖
	 */
	public long getIsExtends() 
	{
		return DataType.getAsLong(get("IS_EXTENDS"));
	}
	
	public long getIsExtendsInitialValue() 
	{
		// Last accessor; the pattern above repeats for all nine columns with no extra logic.
		return DataType.getAsLong(getOldObj("IS_EXTENDS"));
	}
	
}
