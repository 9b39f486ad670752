/*
 * Tests the rule service on a fresh clear.sql database: a rule saved with id 0 gets a generated
 * positive id, a preset id is kept, and getAllClearRule returns what was saved until it is
 * deleted.
 */
package com.jalnovia.common.aicache.clear.rule.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRuleBean;
import com.jalnovia.common.aicache.clear.rule.ivalues.IBOCacheClearRuleValue;
import com.jalnovia.common.aicache.clear.rule.service.interfaces.ICacheClearRuleSV;

import org.junit.Before;
import org.junit.Test;

public class CacheClearRuleSVTest {

	private ICacheClearRuleSV sv;

	@Before
	public void setUp() throws Exception {
		DataStore.runScript("clear.sql");
		sv = (ICacheClearRuleSV) ServiceFactory.getService(ICacheClearRuleSV.class);
	}

	/**
	 * Every rule built here is in state U with key expression #billId and business B1, differing
	 * only by id.
	 */
	private static BOCacheClearRuleBean rule(long id) throws Exception {
		BOCacheClearRuleBean bean = new BOCacheClearRuleBean();
		bean.setId(id);
		bean.setBusiCode("B1");
		bean.setKeyExpr("#billId");
		bean.setState("U");
		return bean;
	}

	@Test
	public void savesListsAndDeletesRules() throws Exception {
		BOCacheClearRuleBean bean = rule(0);
		sv.save(bean);
		// An id of 0 counts as unset, so a positive id proves that save allocated one.
		assertTrue(bean.getId() > 0);

		IBOCacheClearRuleValue[] rules = sv.getAllClearRule();
		assertEquals(1, rules.length);
		assertEquals(bean.getId(), rules[0].getId());
		assertEquals("#billId", rules[0].getKeyExpr());

		sv.delete(rules[0]);
		assertEquals(0, sv.getAllClearRule().length);
	}

	@Test
	public void keepsIdSetBySaver() throws Exception {
		sv.save(rule(77));

		assertEquals(77, sv.getAllClearRule()[0].getId());
	}
}
