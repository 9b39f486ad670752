/*
 * Declares the service calls for listing, saving and deleting cache-clear rules as
 * IBOCacheClearRuleValue objects.
 */
package com.jalnovia.common.aicache.clear.rule.service.interfaces;

import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;

public interface ICacheClearRuleSV {
	
	/**
	 * 
	 * 得到所有清缓存规录
	 *
	 * @return
	 * @throws Exception
	 */
	public IBOCacheClearRuleValue[] getAllClearRule()throws Exception;
	
	public void save(IBOCacheClearRuleValue ruleValue)throws Exception;
	
	/**
	 * Removes the stored rule matching this value's id.
	 */
	public void delete(IBOCacheClearRuleValue ruleValue)throws Exception;
}
