/*
 * Builds the exception-class cache. It loads every class row, every attribute definition and every
 * attribute selection once, then builds one ExceClassBean per class row. Each bean collects
 * configured attribute values by walking from its own class up the parent chain. It then fills any
 * attribute code still missing with that attribute's default, and is finalised with initial().
 * Beans are stored under a key made from "EXCE_CLASS" and getExceClass().
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassInfoValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异常类缓存内容类
 */

public class ExceClassCache extends AbstractCache
{
    private static transient Log log = LogFactory
    .getLog(ExceClassCache.class);
	/* (non-Javadoc)
	 * @see com.ai.appframe2.complex.cache.impl.AbstractCache#getData()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public HashMap getData() throws Exception {
		if( log.isDebugEnabled() )
		{
		    log.debug("【exception】【cache】【异常类】初始化异常类数据...");
		}
		
		HashMap cacheMap = new HashMap();
		
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		// The same array feeds both the parent index and the main loop, so a parent code that this
		// query does not return ends the walk as if it were the root.
		IBOExceClassInfoValue[] exceClasses = exceQrySV.queryExceClassInfos(null,null,null,null,"U");
		
		// All three lookup maps are built before the loop, so the recursive walk for each class
		// runs no further queries.
		HashMap tempExceClass = this.getTempExceClasses(exceClasses);
		HashMap tempExceAttr = this.getTempExceAttrs();
		HashMap tempAttrSelection = this.getTempExceAttrSelections();
		
		for(IBOExceClassInfoValue exceClass :exceClasses)
		{
			ExceClassBean exceClassBean = new ExceClassBean();
			
			exceClassBean.setTypeCode(exceClass.getExceTypeCode());
			exceClassBean.setClassCode(exceClass.getExceClassCode());
			
			exceClassBean.setParentCode(exceClass.getParentCode());
			exceClassBean.setDefaultExceCode(exceClass.getDefaultExceCode());
			exceClassBean.setDefaultExceReason(exceClass.getExceReason());
			exceClassBean.setClassName(exceClass.getExceName());
			// Order matters: values configured on the class and its ancestors go in first, and
			// defaults only fill the codes still missing, so a default never hides a configured
			// value.
			this.setExceClassAttrs(exceClassBean, exceClass, tempExceAttr, tempAttrSelection,tempExceClass);
			this.setExceClassDefaultAttrs(exceClassBean, tempExceAttr);
			
			exceClassBean.initial();
			
			// The key uses getExceClass(), while the parent index and the selection map are keyed
			// by getExceClassCode().
			String cacheKey = StringUtils.getCacheKey(new String[]{"EXCE_CLASS",exceClass.getExceClass()});
			cacheMap.put(cacheKey, exceClassBean);
		}
		
		if( log.isDebugEnabled() )
        {
            log.debug( "【exception】【cache】【异常类】初始化加载的异常类缓存数据条数为：".concat( String.valueOf( cacheMap.keySet().size() )));
        }
		
		return cacheMap;
	}

	/**
	 * Goes through every attribute code from the attribute query and puts its default value where
	 * the bean lacks that code. For example, with attributes A and B and only A configured along
	 * the chain, B gets its default.
	 */
	private void setExceClassDefaultAttrs(ExceClassBean exceClassBean, HashMap tempExceAttr) {
		Iterator iter = tempExceAttr.keySet().iterator();
		while(iter.hasNext()){
			String key = (String) iter.next();
			if(exceClassBean.containsAttr(key)){
				continue;
			}
			IBOExceAttrValue exceAttr = (IBOExceAttrValue) tempExceAttr.get(key);
			exceClassBean.putAttr(key, exceAttr.getDefaultAttrValue());
		}
	}

	/**
	 * 设置异常类对应的异常属性,从自身属性开始查询,如果属性集合已经包含此属性则跳过,否则加入属性集合.直到异常类树根
	 * 
	 * @param exceClassBean
	 * @param exceClass
	 * @param tempExceAttr
	 * @param tempAttrSelection
	 * @param tempExceClass
	 */
	private void setExceClassAttrs(ExceClassBean exceClassBean,
			IBOExceClassInfoValue exceClass, HashMap tempExceAttr, HashMap tempAttrSelection , HashMap tempExceClass) 
	{
		if(exceClass==null){
			//已经处理到异常类树根
			return ;
		}
		// The cast relies on getTempExceAttrSelections having turned each list into an array. A
		// class with no selections gets null and adds nothing at this level.
		IBOExceAttrSelectionValue[] attrSelections = (IBOExceAttrSelectionValue[])tempAttrSelection.get(exceClass.getExceClassCode());
		if(ArrayUtil.isNotEmpty(attrSelections)){
			//处理本级属性
			for(IBOExceAttrSelectionValue attrSelection : attrSelections){
				String attrCode = attrSelection.getExceAttrCode();
				// Example: class C has parent P, and P sets A=x. If A's isExtends is non-zero, C
				// gets x unless C set A itself, because C is visited first. If isExtends is 0 or A
				// has no definition, only C's own selections count and P's x is ignored.
				IBOExceAttrValue exceAttr = (IBOExceAttrValue) tempExceAttr.get(attrCode);
				//避免重复覆盖集合属性数据
				if(exceAttr!=null&&exceAttr.getIsExtends()!=0){
					//不覆盖已有属性
					if(exceClassBean.containsAttr(attrCode)){
						continue;
					}
				}else{
					//不传递给下级类
					if(!exceClassBean.getClassCode().equals(exceClass.getExceClassCode())){
						continue;
					}
				}
				//属性加入集合
				exceClassBean.putAttr(attrCode, attrSelection.getExceAttrValue());
			}
		}
		//递归执行自己父级属性
		String parentCode = exceClass.getParentCode();
		if(StringUtils.isEmptyString(parentCode)){
			//已经在根位置
			return ;
		}
		// A parent code missing from the index yields null, which the top check turns into the end
		// of the walk. Parent codes must not form a loop, since nothing else stops the recursion.
		exceClass  = (IBOExceClassInfoValue) tempExceClass.get(parentCode);
		this.setExceClassAttrs(exceClassBean, exceClass, tempExceAttr, tempAttrSelection , tempExceClass);
	}
	
	private HashMap getTempExceClasses(IBOExceClassInfoValue[] exceClasses) throws Exception {
		HashMap tempMap = new HashMap();
		for(IBOExceClassInfoValue exceClass : exceClasses){
			// A duplicate class code keeps the last row.
			tempMap.put(exceClass.getExceClassCode(), exceClass);
		}
		return tempMap;
	}

	
	@SuppressWarnings("unchecked")
	private HashMap getTempExceAttrs() throws Exception {
		HashMap tempMap = new HashMap();
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		IBOExceAttrValue[] exceAttrs = exceQrySV.queryExceAttrs(-1L, null,-1);
		for(IBOExceAttrValue exceAttr : exceAttrs)
		{
			tempMap.put(exceAttr.getExceAttrCode(), exceAttr);
		}
		return tempMap;
	}
	
	@SuppressWarnings("unchecked")
	private HashMap getTempExceAttrSelections() throws Exception {
		HashMap tempMap = new HashMap();
		IExceQrySV exceQrySV = (IExceQrySV)ServiceFactory.getService(IExceQrySV.class);
		IBOExceAttrSelectionValue[] attrSelections = exceQrySV.queryExceAttrSelections(-1L, null, null, "U");
		List attrSelectionList = null;
		for(IBOExceAttrSelectionValue attrSelection : attrSelections)
		{
			attrSelectionList = (List) tempMap.get(attrSelection.getExceClassCode());
			if(attrSelectionList == null){
				attrSelectionList = new ArrayList();
				tempMap.put(attrSelection.getExceClassCode(), attrSelectionList);
			}
			// Selections are grouped per class code in query order. setExceClassAttrs casts each
			// value to an array, so the lists must be converted before returning.
			attrSelectionList.add(attrSelection);
		}
		//对集合进行数组化处理
		ArrayUtil.converterArray(tempMap, IBOExceAttrSelectionValue.class);
		return tempMap;
	}

}
