package com.jalnovia.appframe.ext.exeframe.cache.svcache.zk;

import com.jalnovia.appframe.ext.exeframe.cache.svcache.config.ResultCacheConfig;

import java.util.List;

/**
 * Stand-in for the outside cache framework's listener of cache config events from ZooKeeper.
 */
public interface CacheChangeListener {

	void cacheCreated(String cacheName, List<ResultCacheConfig> configs);

	void cacheDeleted(String cacheName);

	void cacheModified(String cacheName, List<ResultCacheConfig> configs);

	void cacheSwitched(String policy, SwitchEventData eventData);
}
