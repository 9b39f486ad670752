package com.ai.aif.csf.zookeeper.client.cache;

/**
 * Stand-in for the outside ZooKeeper client wrapper's node cache; only its node data type is used.
 */
public class DataCache {

	public static class NodeData {

		private final byte[] data;

		public NodeData(byte[] data) {
			this.data = data;
		}

		public byte[] getData() {
			return data;
		}
	}
}
