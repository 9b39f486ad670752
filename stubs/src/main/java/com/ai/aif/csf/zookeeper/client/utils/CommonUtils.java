package com.ai.aif.csf.zookeeper.client.utils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the outside ZooKeeper client wrapper's helpers: node data as UTF-8 text, null for
 * no data.
 */
public class CommonUtils {

	public static String constructStrFromByte(byte[] data) {
		return data == null ? null : new String(data, StandardCharsets.UTF_8);
	}
}
