package com.ai.aif.csf.zookeeper.client.api;

import java.util.List;

/**
 * Stand-in for the outside ZooKeeper client wrapper's children listener: called with the whole
 * new list of child names.
 */
public interface ChildrenChangeListener {

	void childrenChanged(String path, List<String> children) throws Exception;
}
