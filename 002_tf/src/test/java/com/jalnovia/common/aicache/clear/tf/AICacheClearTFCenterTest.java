package com.jalnovia.common.aicache.clear.tf;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.HostAndPort;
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
		redis = new JedisCluster(new HostAndPort(node[0], Integer.parseInt(node[1])));
	}

	@Test
	public void centerAppearingInZooKeeperGetsItsCluster() throws Exception {
		assertEquals("", run(false, "B5", "p1"));
		// the center comes with its server node: a rule of a center without one fails the whole run
		operator.inTransaction().create().forPath("/aicache/dynamic/BILL", "{}".getBytes()).and().create()
				.forPath("/aicache/dynamic/BILL/server", ("redis|" + settings.getProperty("center.server")).getBytes()).and().commit();
		write("/aicache/dynamic/BILL/cache/PAY", config(1));
		write("/aicache/dynamic/BILL/event", "C#PAY");
		awaitDeleted("B5", "BILL|PAY|1|");
	}
}
