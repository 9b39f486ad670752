/*
 * Service layer for cache-clear rules. It looks up ICacheClearRuleDAO from ServiceFactory on every
 * call and forwards to it, so getAllClearRule returns only rules in state U.
 */
package com.jalnovia.common.aicache.clear.rule.service.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.rule.dao.interfaces.ICacheClearRuleDAO;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;
import com.jalnovia.common.aicache.clear.rule.service.interfaces.ICacheClearRuleSV;

public class CacheClearRuleSVImpl implements ICacheClearRuleSV{

	@Override
	public IBOCacheClearRuleValue[] getAllClearRule() throws Exception {
		ICacheClearRuleDAO ruleDAO = (ICacheClearRuleDAO)ServiceFactory.getService(ICacheClearRuleDAO.class);
		return ruleDAO.getAllRules();
	}

	@Override
	public void save(IBOCacheClearRuleValue ruleValue) throws Exception {
		ICacheClearRuleDAO ruleDAO = (ICacheClearRuleDAO)ServiceFactory.getService(ICacheClearRuleDAO.class);
		ruleDAO.save(ruleValue);
	}

	@Override
	public void delete(IBOCacheClearRuleValue ruleValue) throws Exception {
		ICacheClearRuleDAO ruleDAO = (ICacheClearRuleDAO)ServiceFactory.getService(ICacheClearRuleDAO.class);
		// Only the id of ruleValue is used. A null ruleValue fails here with a
		// NullPointerException.
		ruleDAO.delete(ruleValue.getId());
	}

	
}
