package com.jalnovia.appframe.ext.exeframe.cache.zk;

import com.ai.aif.csf.zookeeper.client.curator.CuratorZkClient;
import com.jalnovia.appframe.ext.exeframe.cache.config.CacheConfig;

/**
 * Stand-in for the outside cache framework's ZooKeeper access: one client per process, connected
 * to the ZooKeeper that CacheConfig names.
 */
public class ZkClient {

	private static ZkClient instance = null;

	private final CuratorZkClient client;

	private ZkClient(CuratorZkClient client) {
		this.client = client;
	}

	public static synchronized ZkClient getInstance() {
		if (instance == null) {
			instance = new ZkClient(new CuratorZkClient(CacheConfig.getInstance().getZkAddress()));
		}
		return instance;
	}

	public CuratorZkClient getClient() {
		return client;
	}
}
