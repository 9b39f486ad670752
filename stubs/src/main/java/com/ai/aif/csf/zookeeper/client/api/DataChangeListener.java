package com.ai.aif.csf.zookeeper.client.api;

import com.ai.aif.csf.zookeeper.client.cache.DataCache;

/**
 * Stand-in for the outside ZooKeeper client wrapper's data listener: called with the node's new
 * data, or with null when the node is deleted.
 */
public interface DataChangeListener {

	void nodeChanged(String path, DataCache.NodeData data) throws Exception;
}
