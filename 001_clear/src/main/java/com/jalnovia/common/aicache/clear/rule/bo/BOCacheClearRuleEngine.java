/*
 * Static gateway for cache-clear rule rows that passes every call straight to DataStore: a
 * conditional query, id allocation from the rule bean's shared object type, and single or batch
 * saves.
 */
package com.jalnovia.common.aicache.clear.rule.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Reads and writes cache clear rule rows through the data store, by the BOCacheClearRule metadata.
 */
public class BOCacheClearRuleEngine {

	/**
	 * condition is an SQL fragment whose :name placeholders are filled from the parameter map.
	 */
	public static BOCacheClearRuleBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOCacheClearRuleBean.class, condition, parameter);
	}

	public static BigDecimal getNewId() throws Exception {
		return DataStore.getNewId(BOCacheClearRuleBean.S_TYPE);
	}

	public static void save(IBOCacheClearRuleValue value) throws Exception {
		DataStore.save(value);
	}

	public static void saveBatch(IBOCacheClearRuleValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
