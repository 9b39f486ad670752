/*
 * Shared fixture and tests for the clear task: start brings up an in-process ZooKeeper on the port
 * from zk.address, writes the dynamic-cache nodes for center CRM, rebuilds the database from
 * clear.sql and tf.sql, and saves six rules. run saves logs through the log service and runs
 * AICacheClearTF over the log table as the scheduler does, giving back each row's REMARK.
 * awaitDeleted and awaitRemark repeat run until ZooKeeper changes reach the task. Subclasses call
 * start from their @BeforeClass and set redis, which the inherited tests use.
 */
package com.jalnovia.common.aicache.clear.tf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.service.interfaces.ICacheClearLogSV;
import com.jalnovia.common.aicache.clear.rule.bo.BOCacheClearRuleBean;
import com.jalnovia.common.aicache.clear.rule.service.interfaces.ICacheClearRuleSV;
import com.jalnovia.schedule.core.client.TaskDealParam;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryOneTime;
import org.apache.curator.test.TestingServer;
import org.junit.AfterClass;
import org.junit.Test;

import redis.clients.jedis.JedisCommands;

/**
 * ZooKeeper in process with center CRM's nodes, the rules, and the task run as the scheduler runs
 * it; the tests here run once without CLEAR-CENTER and once with it.
 */
public abstract class ClearTFTestBase {

	/**
	 * Loaded from aicache.properties; zk.address, center.server and the router addresses are read
	 * from it.
	 */
	protected static Properties settings = new Properties();
	protected static JedisCommands redis;
	/**
	 * Set by start and read by param, so every task built in one test class runs in the same
	 * CLEAR-CENTER mode.
	 */
	private static boolean center;
	private static TestingServer zk;
	protected static CuratorFramework operator;
	/**
	 * Counter shared by DONE_CODEs and generated bill ids, so every log and probe key is distinct
	 * for the life of the class.
	 */
	private static int n = 0;

	/**
	 * Rules 1 (B1) and 3 (B2) clear CRM|PLAN, 2 (B2) fails, 4 (B4) clears CRM|ACCT, 5 (B5) BILL|PAY,
	 * 6 (B2) does not parse.
	 */
	protected static void start(boolean clearCenter) throws Exception {
		center = clearCenter;
		settings.load(ClearTFTestBase.class.getClassLoader().getResourceAsStream("aicache.properties"));
		// The server listens on the port from zk.address, so the client below, and anything else
		// configured from the same file, connects to it.
		zk = new TestingServer(Integer.parseInt(settings.getProperty("zk.address").split(":")[1]));
		operator = CuratorFrameworkFactory.newClient(settings.getProperty("zk.address"), new RetryOneTime(1000));
		operator.start();
		write("/aicache/dynamic", "{\"switchValue\":\"on\"}");
		write("/aicache/dynamic/CRM", "{}");
		write("/aicache/dynamic/CRM/event", "");
		// config(1) gives each cache version 1, which is why the keys cleared by the tests read
		// CRM|PLAN|1|bill.
		write("/aicache/dynamic/CRM/cache/PLAN", config(1));
		write("/aicache/dynamic/CRM/cache/ACCT", config(1));
		write("/aicache/dynamic/CRM/server", "redis|" + settings.getProperty("center.server"));
		DataStore.runScript("clear.sql");
		DataStore.runScript("tf.sql");
		ICacheClearRuleSV ruleSV = (ICacheClearRuleSV) ServiceFactory.getService(ICacheClearRuleSV.class);
		// Columns are system, business, cache prefix and key expression; the B2 rules cover a
		// failing call, a working expression and one that does not parse, in that order.
		String[][] rules = { { "CRM", "B1", "PLAN", "#billId" }, { "CRM", "B2", "PLAN", "#billId.foo()" },
				{ "CRM", "B2", "PLAN", "'x' + #billId" }, { "CRM", "B4", "ACCT", "#billId" }, { "BILL", "B5", "PAY", "#billId" },
				{ "CRM", "B2", "PLAN", "#billId +" } };
		for (String[] r : rules) {
			BOCacheClearRuleBean rule = new BOCacheClearRuleBean();
			rule.setSystemCode(r[0]);
			rule.setBusiCode(r[1]);
			rule.setCachePrefix(r[2]);
			rule.setKeyExpr(r[3]);
			rule.setState("U");
			ruleSV.save(rule);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		operator.close();
		zk.close();
	}

	protected static String config(long version) {
		// One cache entry as a JSON array; version is the number that appears after the cache name
		// in the keys the task deletes.
		return "[{\"interfaceName\":\"I\",\"methodName\":\"m\",\"argTypes\":\"String\",\"keyExp\":\"#p0\",\"version\":" + version + "}]";
	}

	protected static void write(String path, String data) throws Exception {
		// Creates the node, with parents, on the first write and overwrites it afterwards, so
		// tests can rewrite any node repeatedly.
		if (operator.checkExists().forPath(path) == null) {
			operator.create().creatingParentsIfNeeded().forPath(path, data.getBytes("UTF-8"));
		} else {
			operator.setData().forPath(path, data.getBytes("UTF-8"));
		}
	}

	protected static TaskDealParam param(boolean delSame) {
		Map<String, String> params = new HashMap<String, String>();
		if (center) {
			// CLEAR-CENTER is a JSON array of center codes and is left out entirely in the mode
			// without centers.
			params.put("CLEAR-CENTER", "[\"CRM\",\"BILL\"]");
		}
		params.put("DEL-SAME", String.valueOf(delSame));
		return new TaskDealParam("0", params);
	}

	/**
	 * Saves a log of the business for each bill, runs AICacheClearTF over the log table and gives
	 * the REMARKs of the rows, joined by ';'.
	 */
	protected static String run(boolean delSame, String busiCode, String... billIds) throws Exception {
		ICacheClearLogSV logSV = (ICacheClearLogSV) ServiceFactory.getService(ICacheClearLogSV.class);
		for (String billId : billIds) {
			BOCacheClearLogBean log = new BOCacheClearLogBean();
			log.setSystemCode("CRM");
			log.setBusiCode(busiCode);
			log.setBillId(billId);
			// The pre-increment gives each log a fresh DONE_CODE, so two logs for the same bill in
			// one run are both kept.
			log.setDoneCode(String.valueOf(++n));
			logSV.save(log);
		}
		AICacheClearTF tf = new AICacheClearTF();
		tf.init(param(delSame));
		StringBuilder remarks = new StringBuilder();
		// Remarks are joined in the order deal returns the rows, and an empty result gives an
		// empty string.
		for (HashMap row : tf.deal("CACHE_CLEAR_LOG", "CACHE_CLEAR_LOG_H")) {
			remarks.append(remarks.length() == 0 ? "" : ";").append(row.get("REMARK"));
		}
		return remarks.toString();
	}

	protected static void await(Callable<Boolean> condition) throws Exception {
		// Polls every 200 ms and fails only when the condition is still false after 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(200)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	/** Until a log of the business deletes the key prefix + its bill. */
	protected static void awaitDeleted(final String busiCode, final String prefix) throws Exception {
		await(() -> {
			// Each attempt uses a new key and bill, so a leftover key cannot satisfy a later try;
			// del returning 0 means the task already removed it.
			String key = prefix + "a" + (++n);
			redis.set(key, "cached");
			run(false, busiCode, "a" + n);
			return redis.del(key) == 0;
		});
	}

	protected static void awaitRemark(final String busiCode, final String remark) throws Exception {
		// Each try saves a new log, so the remark reflects the task's state at that moment.
		await(() -> remark.equals(run(false, busiCode, "r" + (++n))));
	}

	@Test
	public void clearsTheKeyOfEachRule() throws Exception {
		redis.set("CRM|PLAN|1|t1", "cached");
		assertEquals(",DO:1", run(false, "B1", "t1"));
		assertFalse(redis.exists("CRM|PLAN|1|t1"));
	}

	@Test
	public void versionsSwitchesAndCacheEventsFromZooKeeper() throws Exception {
		// A version one minute in the past, set through the root node's switch for CRM's ACCT; the
		// awaited keys carry it after the cache name.
		long version = System.currentTimeMillis() - 60000;
		write("/aicache/dynamic", "{\"switchValue\":\"on\",\"version\":" + version
				+ ",\"switchType\":\"I\",\"systemName\":\"CRM\",\"cacheName\":\"ACCT\"}");
		awaitDeleted("B4", "CRM|ACCT|" + version + "|");
		write("/aicache/dynamic/CRM/cache/ACCT", config(version + 1));
		// After the ACCT config moves to the next version, this event makes the task use it, as
		// the second awaitDeleted checks.
		write("/aicache/dynamic/CRM/event", "M#ACCT");
		awaitDeleted("B4", "CRM|ACCT|" + (version + 1) + "|");
		write("/aicache/dynamic/CRM", "{\"caches\":{\"ACCT\":false}}");
		// After the center node disables ACCT and this event fires, B4 logs are ignored with a
		// remark naming rule 4.
		write("/aicache/dynamic/CRM/event", "S#{}");
		awaitRemark("B4", ",IGNORE:4-cacheDisabled");
		write("/aicache/dynamic/CRM/event", "D#ACCT");
		awaitRemark("B4", ",IGNORE:4-noCache");
		// Recreating ACCT brings its rule back only as far as cacheDisabled, because the center
		// node still turns the cache off.
		write("/aicache/dynamic/CRM/event", "C#ACCT");
		awaitRemark("B4", ",IGNORE:4-cacheDisabled");
		// B1 on PLAN is unaffected by all the ACCT changes and still clears its key.
		assertEquals(",DO:1", run(false, "B1", "t2"));
	}
}
