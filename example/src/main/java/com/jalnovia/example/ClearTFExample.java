/*
 * Prepares every input the two clear tasks read, then runs them in order. ZooKeeper nodes go in
 * through write(), tables through the two scripts, rules and logs through the services, one error
 * row through plain SQL, and three keys into Redis. Both tasks get the same TaskDealParam and each
 * is initialised before deal. The one Redis client chosen by the center flag both seeds the keys
 * and checks them afterwards. The check uses the address the tasks are set up to delete in, and
 * every key is deleted at the end whatever the result.
 */
package com.jalnovia.example;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.service.interfaces.ICacheClearLogSV;
import com.jalnovia.common.aicache.clear.rule.service.interfaces.ICacheClearRuleSV;
import com.jalnovia.common.aicache.clear.tf.AICacheClearErrTF;
import com.jalnovia.common.aicache.clear.tf.AICacheClearTF;
import com.jalnovia.schedule.core.client.TaskDealParam;

import java.io.InputStream;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryOneTime;
import org.apache.curator.test.TestingServer;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisCommands;

/**
 * Start of 002_tf: does the scheduler's part for the two cache clear tasks. It starts ZooKeeper in
 * process, writes the nodes of center CRM as an operator would, saves clear rules and logs, puts
 * the keys the logs name into Redis, runs AICacheClearTF over the clear-log table and
 * AICacheClearErrTF over the error table, and prints each row's REMARK and which keys are gone.
 * With the argument "center" the tasks get CLEAR-CENTER ["CRM"] and delete in the center's Redis
 * cluster; without it they delete through the CRM_DYNAMIC router.
 */
public class ClearTFExample {

	public static void main(String[] args) throws Exception {
		// Only an exact first argument "center" switches mode; any other argument, or none, uses
		// the router.
		boolean center = args.length > 0 && "center".equals(args[0]);
		Properties settings = new Properties();
		// If the resource is missing the stream is null and Properties.load throws
		// NullPointerException.
		try (InputStream in = ClearTFExample.class.getClassLoader().getResourceAsStream("aicache.properties")) {
			settings.load(in);
		}
		String zkAddress = settings.getProperty("zk.address");
		TestingServer zk = new TestingServer(Integer.parseInt(zkAddress.split(":")[1]));
		// RetryOneTime(1000) retries a failed operation once, after 1000 ms.
		CuratorFramework operator = CuratorFrameworkFactory.newClient(zkAddress, new RetryOneTime(1000));
		operator.start();
		// create throws NodeExistsException for a node that is already there. These writes
		// therefore rely on the empty server just started, while creatingParentsIfNeeded makes
		// their order free.
		write(operator, "/aicache/dynamic", "{\"switchValue\":\"on\"}");
		write(operator, "/aicache/dynamic/CRM", "{\"system\":true,\"caches\":{}}");
		// The server node's data is "redis|" followed by the center.server address.
		write(operator, "/aicache/dynamic/CRM/server", "redis|" + settings.getProperty("center.server"));
		write(operator, "/aicache/dynamic/CRM/event", "");
		// The two cache nodes carry versions 1 and 2, the same numbers that sit in the PLAN and
		// ACCT keys seeded below.
		write(operator, "/aicache/dynamic/CRM/cache/PLAN", "[{\"interfaceName\":\"IPlanSV\",\"methodName\":\"getPlan\",\"argTypes\":\"String\",\"keyExp\":\"#p0\",\"version\":1}]");
		write(operator, "/aicache/dynamic/CRM/cache/ACCT", "[{\"interfaceName\":\"IAcctSV\",\"methodName\":\"getAcct\",\"argTypes\":\"long\",\"keyExp\":\"#p0\",\"version\":2}]");

		// clear.sql runs before tf.sql, in that order.
		DataStore.runScript("clear.sql");
		DataStore.runScript("tf.sql");
		ICacheClearRuleSV ruleSV = (ICacheClearRuleSV) ServiceFactory.getService(ICacheClearRuleSV.class);
		ruleSV.save(ClearExample.rule("CHANGE_PLAN", "PLAN", "#billId"));
		ruleSV.save(ClearExample.rule("OPEN_ACCT", "ACCT", "#acctId + '_' + #MONTH"));
		// A second OPEN_ACCT rule whose prefix GONE has no node under /aicache/dynamic/CRM/cache.
		ruleSV.save(ClearExample.rule("OPEN_ACCT", "GONE", "#acctId"));
		ICacheClearLogSV logSV = (ICacheClearLogSV) ServiceFactory.getService(ICacheClearLogSV.class);
		// CHANGE_PLAN names bill 13800000001 and OPEN_ACCT names account 5001 with no bill. PAY
		// has no rule saved for it, and 0 fills the unused account id.
		logSV.save(log("CHANGE_PLAN", "13800000001", 0));
		logSV.save(log("OPEN_ACCT", null, 5001));
		logSV.save(log("PAY", "13800000003", 0));
		try (Connection conn = DataStore.getConnection()) {
			// Written with SQL rather than a service, with fixed ID 100 and bill 13800000002, the
			// bill of the third key seeded below that no clear log names.
			conn.createStatement().execute("insert into CACHE_CLEAR_LOG_ERR (ID, SYSTEM_CODE, BUSI_CODE, BILL_ID, ERR_DATE, ERR_MSG)"
					+ " values (100, 'CRM', 'CHANGE_PLAN', '13800000002', current_timestamp, 'Redis timed out')");
		}

		// The chosen property is host:port, split into node[0] and node[1].
		String[] node = settings.getProperty(center ? "center.server" : "router.CRM_DYNAMIC").split(":");
		HostAndPort redisAddress = new HostAndPort(node[0], Integer.parseInt(node[1]));
		// Both clients are used through JedisCommands, so the set, exists and del calls below are
		// the same in either mode.
		JedisCommands redis = center ? new JedisCluster(redisAddress) : new Jedis(node[0], redisAddress.getPort());
		// The ACCT key ends in 5001_ and the current year and month as six digits from yyyyMM.
		String[] keys = { "CRM|PLAN|1|13800000001", "CRM|ACCT|2|5001_" + new SimpleDateFormat("yyyyMM").format(new Date()),
				"CRM|PLAN|1|13800000002" };
		for (String key : keys) {
			redis.set(key, "cached");
		}

		Map<String, String> params = new HashMap<String, String>();
		if (center) {
			// CLEAR-CENTER is JSON array text and is put only in center mode.
			params.put("CLEAR-CENTER", "[\"CRM\"]");
		}
		params.put("IGNORE-BUSICODE", "false");
		params.put("DEL-SAME", "true");
		TaskDealParam param = new TaskDealParam("0", params);
		AICacheClearTF tf = new AICacheClearTF();
		tf.init(param);
		// deal is given the source table and the history table. Each returned row is printed as
		// its ID, BUSI_CODE and REMARK.
		print("AICacheClearTF over CACHE_CLEAR_LOG", tf.deal("CACHE_CLEAR_LOG", "CACHE_CLEAR_LOG_H"));
		AICacheClearErrTF errTf = new AICacheClearErrTF();
		errTf.init(param);
		print("AICacheClearErrTF over CACHE_CLEAR_LOG_ERR", errTf.deal("CACHE_CLEAR_LOG_ERR", "CACHE_CLEAR_LOG_H"));
		System.out.println("Redis keys (" + (center ? "center CRM's cluster " : "router CRM_DYNAMIC ") + redisAddress + "):");
		for (String key : keys) {
			// Each key is checked after both tasks have run, so a key reads as gone if either task
			// removed it.
			System.out.println("  " + key + (redis.exists(key) ? " is still there" : " is gone"));
			// Deleting every key leaves the store clean for the next run.
			redis.del(key);
		}
		operator.close();
		zk.close();
		// the tasks keep their ZooKeeper watches and Redis pools open, as in the scheduler's process, which ends here
		System.exit(0);
	}

	/**
	 * creatingParentsIfNeeded builds missing parents. An empty string gives a node with empty
	 * data.
	 */
	private static void write(CuratorFramework zk, String path, String data) throws Exception {
		zk.create().creatingParentsIfNeeded().forPath(path, data.getBytes("UTF-8"));
	}

	private static BOCacheClearLogBean log(String busiCode, String billId, long acctId) throws Exception {
		BOCacheClearLogBean bean = new BOCacheClearLogBean();
		bean.setSystemCode("CRM");
		bean.setBusiCode(busiCode);
		bean.setBillId(billId);
		bean.setAcctId(acctId);
		bean.setRegionId("571");
		return bean;
	}

	/**
	 * rows must not be null, since the for-each would throw NullPointerException. A missing column
	 * prints as null.
	 */
	private static void print(String what, HashMap[] rows) {
		System.out.println(what + ":");
		for (HashMap row : rows) {
			System.out.println("  log " + row.get("ID") + " " + row.get("BUSI_CODE") + ": REMARK=" + row.get("REMARK"));
		}
	}
}
