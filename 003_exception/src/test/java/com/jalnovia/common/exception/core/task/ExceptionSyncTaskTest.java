/*
 * Tests ExceptionSyncTask.doTask by overriding sync to hand it fixed definitions, then reads the
 * stored rows back through IExceQrySV. Both SQL scripts rerun before every test, so each test
 * starts from the same stored definitions, and rows inserted by one test are gone by the next.
 * doTask reports success or failed, and a failed batch stores none of its entries.
 */
package com.jalnovia.common.exception.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bo.BOExceDefineBean;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import org.junit.Before;
import org.junit.Test;

public class ExceptionSyncTaskTest {

	@Before
	public void setUp() throws Exception {
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-data.sql");
	}

	private static BOExceDefineBean define(String code, String name, String reason) throws Exception {
		BOExceDefineBean bean = new BOExceDefineBean();
		bean.setExceCode(code);
		bean.setExceName(name);
		bean.setExceReason(reason);
		bean.setState("U");
		return bean;
	}

	/**
	 * The anonymous subclass replaces sync, the source of the definitions, with the given values;
	 * called with none, it yields an empty array.
	 */
	private static ExceptionSyncTask task(final IBOExceDefineValue... values) {
		return new ExceptionSyncTask() {
			protected IBOExceDefineValue[] sync() {
				return values;
			}
		};
	}

	private static IBOExceDefineValue[] stored(String code) throws Exception {
		IExceQrySV sv = (IExceQrySV) ServiceFactory.getService(IExceQrySV.class);
		return sv.queryExceDefines(code, -1, null, null, null);
	}

	@Test
	public void insertsNewDefinitionsAndUpdatesExistingOnes() throws Exception {
		// BAL_0001 already exists in the test data and NEW_0001 does not, so one call covers both
		// the update and the insert.
		assertEquals("success", task(define("BAL_0001", "欠费", null), define("NEW_0001", "新异常", "新原因")).doTask(1));

		IBOExceDefineValue updated = stored("BAL_0001")[0];
		assertEquals("欠费", updated.getExceName());
		// The null reason in the update leaves the stored reason unchanged, while the name is
		// replaced and a done date is set.
		assertEquals("号码{BILL_ID}余额不足，还差{AMOUNT}元", updated.getExceReason());
		assertNotNull(updated.getDoneDate());
		assertEquals("新原因", stored("NEW_0001")[0].getExceReason());
	}

	@Test
	public void failsAndSavesNothingWhenAnEntryLacksItsNameOrNothingComes() throws Exception {
		// The empty name of NEW_0003 fails the whole batch, so the valid NEW_0002 is not kept
		// either; an empty batch also fails.
		assertEquals("failed", task(define("NEW_0002", "新异常", null), define("NEW_0003", "", null)).doTask(1));
		assertEquals(0, stored("NEW_0002").length);
		assertEquals("failed", task().doTask(1));
	}
}
