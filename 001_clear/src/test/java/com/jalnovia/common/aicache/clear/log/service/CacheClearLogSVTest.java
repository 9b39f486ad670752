/*
 * Tests the log service against a database rebuilt from clear.sql before each case: saving fills
 * id, EXT3 and the bill index, a same-second repeat is dropped, and two duplicate-removal calls
 * move the surplus logs of a business into the history table. The history table is read directly
 * through DataStore to see which rows moved and what remark each one carries.
 */
package com.jalnovia.common.aicache.clear.log.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogHBean;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;
import com.jalnovia.common.aicache.clear.log.service.interfaces.ICacheClearLogSV;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class CacheClearLogSVTest {

	private ICacheClearLogSV sv;

	@Before
	public void setUp() throws Exception {
		// Rerun before every case, so the exact row counts asserted below do not depend on rows
		// left by other tests or their order.
		DataStore.runScript("clear.sql");
		sv = (ICacheClearLogSV) ServiceFactory.getService(ICacheClearLogSV.class);
	}

	/**
	 * Builds an unsaved CRM log keyed by bill; with a null id, ID stays unset so the value comes
	 * from the service.
	 */
	private static BOCacheClearLogBean log(String id, String busiCode, String billId, String doneCode) throws Exception {
		BOCacheClearLogBean bean = new BOCacheClearLogBean();
		if (id != null) {
			bean.setId(id);
		}
		bean.setSystemCode("CRM");
		bean.setBusiCode(busiCode);
		bean.setBillId(billId);
		bean.setDoneCode(doneCode);
		bean.setPrimaryType(IBOCacheClearLogValue.PRIMARY_TYPE_BILL_ID);
		return bean;
	}

	private static BOCacheClearLogHBean[] history() throws Exception {
		// 1 = 1 matches every row and gives the order by clause a condition to attach to.
		return DataStore.getBeans(BOCacheClearLogHBean.class, "1 = 1 order by ID", new HashMap());
	}

	@Test
	public void savesReadsListsAndDeletesLogs() throws Exception {
		BOCacheClearLogBean bean = log(null, "JOB", "13900000000", "J1");
		sv.save(bean);

		BOCacheClearLogBean read = sv.getBean(bean.getId());
		assertEquals("JOB", read.getBusiCode());
		assertEquals("0", read.getExt3());
		// hashCode % 100 lies in -99..99, and the abs folds it into 0..99.
		assertEquals(Math.abs("13900000000".hashCode() % 100), read.getBillIdIndex());
		assertEquals(1, sv.getLogs("BUSI_CODE = 'JOB'").length);

		sv.delete(read);
		assertNull(sv.getBean(bean.getId()));
	}

	@Test
	public void dropsRepeatOfPreviousLogInSameSecond() throws Exception {
		// Repeats are told apart by the second they are saved in, so both saves must fall in one.
		while (System.currentTimeMillis() % 1000 > 800) {
			Thread.sleep(20);
		}
		sv.save(log(null, "REPEAT", "13911111111", "R1"));
		sv.save(log(null, "REPEAT", "13911111111", "R1"));

		assertEquals(1, sv.getLogs("BUSI_CODE = 'REPEAT'").length);
	}

	@Test
	public void movesOnlyDuplicatesOfTheShardToHistory() throws Exception {
		BOCacheClearLogBean kept = log("10", "SHARD", "13922222222", "S0");
		sv.save(kept);
		sv.save(log("11", "SHARD", "13922222222", "S1"));
		sv.save(log("12", "SHARD", "13922222222", "S2"));
		sv.save(log("13", "SHARD", "13922222222", "S3"));

		// With arguments 2 and 1 the expected result matches id % 2 == 1: 11 and 13 move, 12
		// stays, and 10 is the reference log.
		sv.deleteBatchByBusiId(kept, 2, 1);

		IBOCacheClearLogValue[] left = sv.getLogs("BUSI_CODE = 'SHARD' order by ID");
		assertEquals(2, left.length);
		assertEquals("10", left[0].getId());
		assertEquals("12", left[1].getId());
		BOCacheClearLogHBean[] moved = history();
		assertEquals(2, moved.length);
		assertEquals("11", moved[0].getId());
		assertEquals("13", moved[1].getId());
		// Each moved row's remark names the id of the log it duplicated.
		assertTrue(moved[0].getRemark().contains("logId=10"));
	}

	@Test
	public void batchGetsIdsAndSecondDedupMatchesEveryKeyColumn() throws Exception {
		BOCacheClearLogBean kept = log(null, "BATCH", "13944444444", "B0");
		BOCacheClearLogBean sameBill = log(null, "BATCH", "13944444444", "B1");
		BOCacheClearLogBean noBill = log(null, "BATCH", null, "B2");
		BOCacheClearLogBean otherBill = log(null, "BATCH", "13955555555", "B3");
		sv.saveBatch(new IBOCacheClearLogValue[] { kept, sameBill, noBill, otherBill });
		assertEquals(4, sv.getLogs("BUSI_CODE = 'BATCH'").length);

		// With 1 and 0, every id falls on the single shard, so sameBill and noBill move, while
		// otherBill, whose bill differs, stays.
		sv.deleteBatchByBusiId2(kept, 1, 0);

		IBOCacheClearLogValue[] left = sv.getLogs("BUSI_CODE = 'BATCH' order by ID");
		assertEquals(2, left.length);
		assertEquals(kept.getId(), left[0].getId());
		assertEquals(otherBill.getId(), left[1].getId());
		BOCacheClearLogHBean[] moved = history();
		assertEquals(2, moved.length);
		// The remark is a fixed marker word followed by busiId, billId and the reference log's id
		// in query-string form.
		assertEquals("剔重busiId=BATCH&billId=13944444444&logId=" + kept.getId(), moved[0].getRemark());
	}

	@Test
	public void historyRowIsStampedWithTimeAndBusinessCode() throws Exception {
		BOCacheClearLogBean bean = log(null, "HIS", "13933333333", "H1");
		sv.save(bean);

		// Reads the row back first, so the history copy is made from the stored values, including
		// those the service filled in.
		sv.saveToHis(sv.getBean(bean.getId()));

		BOCacheClearLogHBean[] rows = history();
		assertEquals(1, rows.length);
		assertEquals(bean.getId(), rows[0].getId());
		assertNotNull(rows[0].getTfDate());
		assertEquals("HIS", rows[0].getExt3());
	}
}
