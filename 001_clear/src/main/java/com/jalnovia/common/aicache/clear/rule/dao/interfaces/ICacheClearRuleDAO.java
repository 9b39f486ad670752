package com.jalnovia.common.aicache.clear.rule.dao.interfaces;

import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;

/**
 * 清缓存规则操作类
 *
 */
public interface ICacheClearRuleDAO {

	/**
	 * 
	 * 查询所有规则
	 *
	 * @return
	 * @throws Exception
	 */
	public IBOCacheClearRuleValue[] getAllRules()throws Exception;
	
	/**
	 * 
	 * 通过center查询所有规则
	 *
	 * @return
	 * @throws Exception
	 */
	public IBOCacheClearRuleValue[] getRuleByCenter(String centerCode)throws Exception;
	
	/**
	 * 
	 * 保存一条规则信息
	 *
	 * @param value
	 * @throws Exception
	 */
	public void save(IBOCacheClearRuleValue value)throws Exception;
	
	/**
	 * 保存多个规则
	 */
	public void saveBatch(IBOCacheClearRuleValue[] values) throws Exception;
	
	/**
	 * Takes the rule's ID column value.
	 */
	public void delete(long id)throws Exception;
	
}
