/*
 * Reruns the shared clear-task tests with CLEAR-CENTER naming CRM and BILL, so each center's Redis
 * cluster is found from its server node in ZooKeeper. It adds cases for a center created while the
 * task is running, for rebuilding a center's pool, and for a server check that logs in with a
 * password.
 */
package com.jalnovia.common.aicache.clear.tf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnovia.appframe.ext.exeframe.cache.bo.CFG_CACHE_SERVERBean;
import com.jalnovia.common.aicache.clear.tf.util.PoolManager;
import com.jalnovia.common.aicache.clear.tf.util.RedisServerChecker;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;

/**
 * The tasks with CLEAR-CENTER ["CRM","BILL"]: centers, their configs and Redis clusters from
 * ZooKeeper.
 */
public class AICacheClearTFCenterTest extends ClearTFTestBase {

	@BeforeClass
	public static void setUp() throws Exception {
		start(true);
		String[] node = settings.getProperty("center.server").split(":");
		// Keys are set and checked through a cluster client on the same node that the CRM server
		// node points to.
		redis = new JedisCluster(new HostAndPort(node[0], Integer.parseInt(node[1])));
	}

	@Test
	public void centerAppearingInZooKeeperGetsItsCluster() throws Exception {
		// While BILL is absent from ZooKeeper, a B5 log produces an empty remark.
		assertEquals("", run(false, "B5", "p1"));
		// the center comes with its server node: a rule of a center without one fails the whole run
		operator.inTransaction().create().forPath("/aicache/dynamic/BILL", "{}".getBytes()).and().create()
				.forPath("/aicache/dynamic/BILL/server", ("redis|" + settings.getProperty("center.server")).getBytes()).and().commit();
		write("/aicache/dynamic/BILL/cache/PAY", config(1));
		// awaitDeleted keeps retrying until the task has picked up the new center and its PAY
		// cache at version 1.
		write("/aicache/dynamic/BILL/event", "C#PAY");
		awaitDeleted("B5", "BILL|PAY|1|");
	}

	@Test
	public void poolManagerServesAndRebuildsTheCentersCluster() throws Exception {
		assertEquals(",DO:1", run(false, "B1", "t3"));
		// del on a missing key returns 0, showing that the sharded connection reaches the cluster.
		assertEquals(Long.valueOf(0), PoolManager.getShardedConnection("CRM").del("CRM|none"));
		JedisCluster before = (JedisCluster) PoolManager.getNewConnection("CRM");
		PoolManager.rebuildPool("CRM");
		// rebuildPool leaves the old client with no cluster nodes, yet the next run still clears
		// keys through a fresh connection.
		assertTrue(before.getClusterNodes().isEmpty());
		assertEquals(",DO:1", run(false, "B1", "t4"));
	}

	@Test
	public void serverCheckLogsInWithThePassword() throws Exception {
		String[] node = settings.getProperty("center.server").split(":");
		CFG_CACHE_SERVERBean server = new CFG_CACHE_SERVERBean();
		server.setServerIp(node[0]);
		server.setServerPort(Long.parseLong(node[1]));
		server.setRequirepass("secret");
		try (Jedis admin = new Jedis(node[0], Integer.parseInt(node[1]))) {
			admin.configSet("requirepass", "secret");
			try {
				assertTrue(RedisServerChecker.testClusterConnection(server));
			} finally {
				// Restores an empty password in finally, so later tests can connect without one
				// even if the check fails.
				admin.configSet("requirepass", "");
			}
		}
	}
}
