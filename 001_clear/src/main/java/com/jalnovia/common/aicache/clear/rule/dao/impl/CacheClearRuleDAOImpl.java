/*
 * Reads and writes cache-clear rule rows through BOCacheClearRuleEngine. The two queries build a
 * where clause with named parameters and return only rows whose state is U, ordered by id. save,
 * saveBatch and delete hand beans to the engine.
 */
package com.jalnovia.common.aicache.clear.rule.dao.impl;

import com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRuleBean;
import com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRuleEngine;
import com.jalnovia.common.aicache.clear.rule.dao.interfaces.ICacheClearRuleDAO;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;

import java.util.HashMap;

public class CacheClearRuleDAOImpl implements ICacheClearRuleDAO {

	@Override
	public IBOCacheClearRuleValue[] getAllRules() throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append(IBOCacheClearRuleValue.S_State).append(" = :state order by id");
		HashMap param = new HashMap();
		param.put("state", "U");
		return BOCacheClearRuleEngine.getBeans(sb.toString(), param);
	}

	@Override
	public IBOCacheClearRuleValue[] getRuleByCenter(String centerCode) throws Exception {
		StringBuffer sb = new StringBuffer();
		// Same state filter as getAllRules, narrowed to rows whose SYSTEM_CODE equals centerCode.
		sb.append(IBOCacheClearRuleValue.S_State).append(" = :state and ")
		  .append(IBOCacheClearRuleValue.S_SystemCode).append(" = :systemCode")
		  .append(" order by id");
		HashMap param = new HashMap();
		param.put("state", "U");
		param.put("systemCode", centerCode);
		return BOCacheClearRuleEngine.getBeans(sb.toString(), param);
	}

	@Override
	public void save(IBOCacheClearRuleValue value) throws Exception {
		if (value != null) {
			// An id of zero or below counts as unassigned and gets a fresh engine id. A positive
			// id is kept as given. A null value is skipped entirely.
			if(value.getId() <= 0L){
				value.setId(BOCacheClearRuleEngine.getNewId().longValue());
			}
			BOCacheClearRuleEngine.save(value);
		}
	}

	@Override
	public void saveBatch(IBOCacheClearRuleValue[] values) throws Exception {
		// A null or empty array returns without calling the engine.
		if (null == values || values.length == 0)
			return;
		BOCacheClearRuleEngine.saveBatch(values);
	}

	/**
	 * Deletes the rule row with this id through the engine; an id with no row changes nothing.
	 */
	@Override
	public void delete(long id) throws Exception {
		// Only the id is set on this bean, so the delete is keyed on the id alone.
		BOCacheClearRuleBean bean = new BOCacheClearRuleBean();
		bean.setId(id);
		bean.setStsToOld();
		bean.delete();
		BOCacheClearRuleEngine.save(bean);
	}

}
