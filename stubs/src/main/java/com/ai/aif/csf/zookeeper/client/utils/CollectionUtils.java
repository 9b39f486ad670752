package com.ai.aif.csf.zookeeper.client.utils;

import java.util.Collection;

/**
 * Stand-in for the outside ZooKeeper client wrapper's collection helpers.
 */
public class CollectionUtils {

	public static boolean isNotEmpty(Collection collection) {
		return collection != null && !collection.isEmpty();
	}
}
