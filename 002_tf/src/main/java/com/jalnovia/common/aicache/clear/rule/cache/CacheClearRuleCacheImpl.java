package com.jalnovia.common.aicache.clear.rule.cache;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;
import com.jalnovia.common.aicache.clear.rule.service.interfaces.ICacheClearRuleSV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 缓存清理规则Cache: the rules in use (state U) by BUSI_CODE, each key holding the List of its
 * rules in id order.
 */
public class CacheClearRuleCacheImpl extends AbstractCache {

	@Override
	public HashMap getData() throws Exception {
		HashMap cacheMap = new HashMap();
		ICacheClearRuleSV ruleSV = (ICacheClearRuleSV) ServiceFactory.getService(ICacheClearRuleSV.class);
		// Each list keeps the order in which getAllClearRule returns the rules.
		for (IBOCacheClearRuleValue rule : ruleSV.getAllClearRule()) {
			// Keyed by BUSI_CODE; rules of the same code share one list.
			List rules = (List) cacheMap.get(rule.getBusiCode());
			if (rules == null) {
				rules = new ArrayList();
				cacheMap.put(rule.getBusiCode(), rules);
			}
			rules.add(rule);
		}
		// A business code with no rule has no entry, so a lookup gives null rather than an empty
		// list.
		return cacheMap;
	}
}
