/*
 * Reruns the shared tests without CLEAR-CENTER against one Redis node at the CRM_DYNAMIC router
 * address. It adds cases for the error-table task, for a log with no rule, for DEL-SAME, and for
 * rules whose key expression fails.
 */
package com.jalnovia.common.aicache.clear.tf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ai.appframe2.bo.DataStore;

import java.sql.Connection;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/**
 * The tasks without CLEAR-CENTER: configs from the system's own ZooKeeper nodes, keys deleted
 * through the router CRM_DYNAMIC.
 */
public class AICacheClearTFTest extends ClearTFTestBase {

	@BeforeClass
	public static void setUp() throws Exception {
		start(false);
		String[] router = settings.getProperty("router.CRM_DYNAMIC").split(":");
		redis = new Jedis(router[0], Integer.parseInt(router[1]));
	}

	@Test
	public void errTaskClearsTheErrorRows() throws Exception {
		try (Connection conn = DataStore.getConnection()) {
			// B1 matches rule 1; B2 matches rules 2, 3 and 6, and only rule 3 builds a key, so the
			// remarks name rules 1 and 3.
			conn.createStatement().execute("insert into CACHE_CLEAR_LOG_ERR (ID, SYSTEM_CODE, BUSI_CODE, BILL_ID, ERR_DATE, ERR_MSG)"
					+ " values (900, 'CRM', 'B1', 'e1', current_timestamp, 'timed out'), (901, 'CRM', 'B2', 'e2', current_timestamp, 'timed out')");
		}
		redis.set("CRM|PLAN|1|e1", "cached");
		redis.set("CRM|PLAN|1|xe2", "cached");
		AICacheClearErrTF tf = new AICacheClearErrTF();
		tf.init(param(false));
		HashMap[] rows = tf.deal("CACHE_CLEAR_LOG_ERR", "CACHE_CLEAR_LOG_H");
		assertEquals(",DO:1", rows[0].get("REMARK"));
		assertFalse(redis.exists("CRM|PLAN|1|e1"));
		assertEquals(",DO:3", rows[1].get("REMARK"));
		assertFalse(redis.exists("CRM|PLAN|1|xe2"));
	}

	@Test
	public void logWithoutRuleIsIgnored() throws Exception {
		assertEquals("IGNORE:该日志没有对应的清理规则:NONE", run(false, "NONE", "n1"));
	}

	@Test
	public void delSameDeletesEachKeyOnce() throws Exception {
		redis.set("CRM|PLAN|1|s1", "cached");
		// Reads the server's DEL call counter from INFO commandstats, so the test can check that
		// two logs for one bill issue a single DEL when DEL-SAME is true.
		long before = delCalls();
		assertEquals(",DO:1;,DO:1", run(true, "B1", "s1", "s1"));
		assertEquals(1, delCalls() - before);
		assertFalse(redis.exists("CRM|PLAN|1|s1"));
	}

	@Test
	public void failingExpressionSkipsOnlyItsRule() throws Exception {
		redis.set("CRM|PLAN|1|xf1", "cached");
		// Rule 2 fails when it runs and rule 6 does not parse, but rule 3 still deletes its
		// x-prefixed key.
		assertEquals(",DO:3", run(false, "B2", "f1"));
		assertFalse(redis.exists("CRM|PLAN|1|xf1"));
	}

	private static long delCalls() {
		Matcher m = Pattern.compile("cmdstat_del:calls=(\\d+)").matcher(((Jedis) redis).info("commandstats"));
		// Returns 0 when the server has recorded no DEL yet and commandstats has no del entry.
		return m.find() ? Long.parseLong(m.group(1)) : 0;
	}
}
