/*
 * Writes exception configuration records (reason relations, schemes, definitions, classes and
 * attribute selections) through their BO engine classes. Each record type has one overload for a
 * single value and one for an array. Before saving, reason relations and schemes with an id of
 * zero or less, and attribute selections flagged as new, get a fresh id from their engine, set
 * directly on the caller's value object. Definitions and classes go to the engine with no id
 * handling. Empty arrays, and null single values other than class values, return without saving.
 */
package com.jalnovia.common.exception.config.dao.impl;

import com.jalnovia.common.exception.config.bo.BOExceAttrSelectionEngine;
import com.jalnovia.common.exception.config.bo.BOExceClassEngine;
import com.jalnovia.common.exception.config.bo.BOExceDefineEngine;
import com.jalnovia.common.exception.config.bo.BOExceReasonRelatEngine;
import com.jalnovia.common.exception.config.bo.BOExceSchemeEngine;
import com.jalnovia.common.exception.config.dao.interfaces.IExceManagerDAO;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceReasonRelatValue;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;

/**
 * 异常相关配置数据维护(新增/修改)
 */
public class ExceManagerDAOImpl implements IExceManagerDAO{

	@Override
	public void save(IBOExceReasonRelatValue reasonRelat) throws Exception {
		if(reasonRelat == null) return;
		// The id is assigned before the engine call so the saved row carries it, and the caller's
		// object holds the new id afterwards.
		if(reasonRelat.getRelatId() <= 0)
		{
			reasonRelat.setRelatId(BOExceReasonRelatEngine.getNewId().longValue());
		}
		BOExceReasonRelatEngine.save(reasonRelat);
	}

	@Override
	public void save(IBOExceReasonRelatValue[] reasonRelats) throws Exception {
		if(ArrayUtil.isEmpty(reasonRelats)) return;
		
		// All missing ids are filled in first, then the whole array goes to the engine in one save
		// call.
		for(IBOExceReasonRelatValue reasonRelat : reasonRelats)
		{
			if(reasonRelat.getRelatId() <= 0)
			{
				reasonRelat.setRelatId(BOExceReasonRelatEngine.getNewId().longValue());
			}
		}
		BOExceReasonRelatEngine.save(reasonRelats);
	}
	
	@Override
	public void save(IBOExceSchemeValue exceScheme) throws Exception {
		if(exceScheme == null) return;
		
		if(exceScheme.getSchemeId() <= 0)
		{
			exceScheme.setSchemeId(BOExceSchemeEngine.getNewId().longValue());
		}
		BOExceSchemeEngine.save(exceScheme);
	}

	@Override
	public void save(IBOExceSchemeValue[] exceSchemes) throws Exception {
		if(ArrayUtil.isEmpty(exceSchemes)) return;
		
		for(IBOExceSchemeValue exceScheme : exceSchemes)
		{
			if(exceScheme.getSchemeId() <= 0)
			{
				exceScheme.setSchemeId(BOExceSchemeEngine.getNewId().longValue());
			}
		}
		BOExceSchemeEngine.save(exceSchemes);
	}
	
	@Override
	public void save(IBOExceDefineValue exceDefine) throws Exception {
		// No id is generated here; the definition is saved with whatever id fields the caller set.
		if(exceDefine == null) return;
		BOExceDefineEngine.save(exceDefine);
	}

	@Override
	public void save(IBOExceDefineValue[] exceDefines) throws Exception {
		if(ArrayUtil.isEmpty(exceDefines)) return;
		BOExceDefineEngine.save(exceDefines);
	}

	@Override
	public void save(IBOExceClassValue exceClass) throws Exception {
		BOExceClassEngine.save(exceClass);
	}
	
	@Override
	public void save(IBOExceClassValue[] exceClasses) throws Exception{
		if(ArrayUtil.isEmpty(exceClasses)) return;
		BOExceClassEngine.save(exceClasses);
	}

	@Override
	public void save(IBOExceAttrSelectionValue attrSelection) throws Exception {
		if(attrSelection == null) return;
		// Newness here comes from the value's isNew flag rather than an id check, so a new
		// selection gets a fresh id even if one was already set.
		if(attrSelection.isNew())
		{
			attrSelection.setAttrRelatId(BOExceAttrSelectionEngine.getNewId().longValue());
		}
		BOExceAttrSelectionEngine.save(attrSelection);
	}

	@Override
	public void save(IBOExceAttrSelectionValue[] attrSelections) throws Exception {
		if(ArrayUtil.isEmpty(attrSelections)) return;
		
		for(IBOExceAttrSelectionValue selectionValue : attrSelections)
		{
			if(selectionValue == null) return;
			if(selectionValue.isNew())
			{
				selectionValue.setAttrRelatId(BOExceAttrSelectionEngine.getNewId().longValue());
			}
		}
		BOExceAttrSelectionEngine.save(attrSelections);
	}

}
