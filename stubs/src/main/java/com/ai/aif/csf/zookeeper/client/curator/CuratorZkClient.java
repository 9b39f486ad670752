package com.ai.aif.csf.zookeeper.client.curator;

import com.ai.aif.csf.zookeeper.client.api.ChildrenChangeListener;
import com.ai.aif.csf.zookeeper.client.api.DataChangeListener;
import com.ai.aif.csf.zookeeper.client.api.ZkClient;
import com.ai.aif.csf.zookeeper.client.cache.DataCache;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.recipes.cache.ChildData;
import org.apache.curator.framework.recipes.cache.NodeCache;
import org.apache.curator.framework.recipes.cache.NodeCacheListener;
import org.apache.curator.framework.recipes.cache.PathChildrenCache;
import org.apache.curator.framework.recipes.cache.PathChildrenCacheEvent;
import org.apache.curator.framework.recipes.cache.PathChildrenCacheListener;
import org.apache.curator.retry.RetryNTimes;
import org.apache.curator.utils.ZKPaths;
import org.apache.zookeeper.KeeperException;

/**
 * Stand-in for the outside ZooKeeper client wrapper on Curator. One-shot reads give null for a
 * missing node; a listener kept "forever" is a Curator NodeCache or PathChildrenCache on the path,
 * closed when the listener is removed.
 */
public class CuratorZkClient implements ZkClient {

	private final CuratorFramework client;
	private final Map<List<Object>, Closeable> caches = new ConcurrentHashMap<List<Object>, Closeable>();

	public CuratorZkClient(String connectString) {
		client = CuratorFrameworkFactory.newClient(connectString, new RetryNTimes(3, 1000));
		client.start();
	}

	public byte[] getData(String path) throws Exception {
		try {
			return client.getData().forPath(path);
		} catch (KeeperException.NoNodeException e) {
			return null;
		}
	}

	public List<String> getChildren(String path) throws Exception {
		try {
			return client.getChildren().forPath(path);
		} catch (KeeperException.NoNodeException e) {
			return null;
		}
	}

	/**
	 * The listener hears of each child added or removed, with the whole new list.
	 */
	public List<String> getChildrenAndRegisterForeverListener(final String path, final ChildrenChangeListener listener) {
		final PathChildrenCache cache = new PathChildrenCache(client, path, false);
		cache.getListenable().addListener(new PathChildrenCacheListener() {
			public void childEvent(CuratorFramework c, PathChildrenCacheEvent event) throws Exception {
				if (event.getType() == PathChildrenCacheEvent.Type.CHILD_ADDED
						|| event.getType() == PathChildrenCacheEvent.Type.CHILD_REMOVED) {
					listener.childrenChanged(path, names(cache));
				}
			}
		});
		try {
			cache.start(PathChildrenCache.StartMode.BUILD_INITIAL_CACHE);
		} catch (Exception e) {
			throw new IllegalStateException("cannot watch the children of " + path, e);
		}
		caches.put(Arrays.<Object>asList(path, listener), cache);
		return names(cache);
	}

	public void removeChildrenListener(String path, ChildrenChangeListener listener) {
		close(Arrays.<Object>asList(path, listener));
	}

	public byte[] getDataAndRegisterForeverListener(final String path, final DataChangeListener listener) {
		final NodeCache cache = new NodeCache(client, path);
		cache.getListenable().addListener(new NodeCacheListener() {
			public void nodeChanged() throws Exception {
				ChildData data = cache.getCurrentData();
				listener.nodeChanged(path, data == null ? null : new DataCache.NodeData(data.getData()));
			}
		});
		try {
			cache.start(true);
		} catch (Exception e) {
			throw new IllegalStateException("cannot watch the data of " + path, e);
		}
		caches.put(Arrays.<Object>asList(path, listener), cache);
		ChildData data = cache.getCurrentData();
		return data == null ? null : data.getData();
	}

	public void removeDataListener(String path, DataChangeListener listener) {
		close(Arrays.<Object>asList(path, listener));
	}

	private void close(List<Object> key) {
		Closeable cache = caches.remove(key);
		try {
			if (cache != null) {
				cache.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot stop watching " + key.get(0), e);
		}
	}

	private static List<String> names(PathChildrenCache cache) {
		List<String> names = new ArrayList<String>();
		for (ChildData child : cache.getCurrentData()) {
			names.add(ZKPaths.getNodeFromPath(child.getPath()));
		}
		return names;
	}
}
