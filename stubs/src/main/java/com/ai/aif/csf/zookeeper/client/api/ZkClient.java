package com.ai.aif.csf.zookeeper.client.api;

import java.util.List;

/**
 * Stand-in for the outside ZooKeeper client wrapper's interface: reads of a node's data or
 * children that also keep a listener on it until it is removed.
 */
public interface ZkClient {

	List<String> getChildrenAndRegisterForeverListener(String path, ChildrenChangeListener listener);

	void removeChildrenListener(String path, ChildrenChangeListener listener);

	byte[] getDataAndRegisterForeverListener(String path, DataChangeListener listener);

	void removeDataListener(String path, DataChangeListener listener);
}
