/*
 * Checks that ExceCacheFactory fills its caches from the rows of two SQL scripts. It covers type
 * order and match implementations, code selection and logging per class, the number of match
 * rules, and lookups of a definition, a business reason, a scheme and a parameter.
 */
package com.jalnovia.common.exception.config.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.bean.ExceTypeBean;
import com.jalnovia.common.exception.core.custom.code.MessageCodeSelectionImpl;
import com.jalnovia.common.exception.core.custom.code.StandardCodeSelectionImpl;
import com.jalnovia.common.exception.core.custom.logging.CommonsLoggingImpl;
import com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExceCacheFactoryTest {

	@BeforeClass
	public static void setUp() throws Exception {
		// The schema script runs before the data script, and both run once for the whole class
		// before any test.
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-data.sql");
	}

	@Test
	public void cachesLoadConfigFromDatabase() throws Exception {
		ExceTypeBean[] types = ExceCacheFactory.getExceTypes();
		// Two types are loaded and BUSI comes first, so the cache keeps the load order the
		// assertions rely on.
		assertEquals(2, types.length);
		assertEquals("BUSI", types[0].getTypeCode());
		assertTrue(types[1].getMatch() instanceof RuntimeExceptionImpl);

		ExceClassBean child = ExceCacheFactory.getExceClass("java.net.ConnectException");
		assertTrue(child.getCodeSeleciton() instanceof MessageCodeSelectionImpl);
		assertTrue(child.getLogging() instanceof CommonsLoggingImpl);
		// The two classes resolve to different code selection implementations, so the selection is
		// held per class rather than fixed.
		assertTrue(ExceCacheFactory.getExceClass("java.lang.IllegalArgumentException").getCodeSeleciton() instanceof StandardCodeSelectionImpl);

		assertEquals(3, ExceCacheFactory.getExceMatch("E4").length);
		assertEquals(1L, ExceCacheFactory.getExceDefine("BAL_0001").getSchemeId());
		// The reason is returned with its {ORDER} placeholder still in it; the ORDER parameter's
		// selection is ORDER_ID, as checked just below.
		assertEquals("您的订单{ORDER}已关闭", ExceCacheFactory.getBusiReason("ORD_0001", "APP", null, null));
		assertEquals(1, ExceCacheFactory.getExceScheme(1).getSchemeType());
		assertEquals("ORDER_ID", ExceCacheFactory.getExceParam("ORDER").getParamSelection());
	}
}
