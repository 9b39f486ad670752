/*
 * Implements CacheChangeListener only to log: each callback writes one message at error level and
 * touches no state, and cacheSwitched never reads its event data. Any exception inside a callback,
 * such as a null config list passed to toArray, is rethrown unchecked with a message naming the
 * operation that failed.
 */
package com.jalnovia.common.aicache.clear.tf.listener;

import com.jalnovia.appframe.ext.exeframe.cache.svcache.config.ResultCacheConfig;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.CacheChangeListener;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.SwitchEventData;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheVersionChangeListener implements CacheChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(CacheVersionChangeListener.class);
    @Override
    public void cacheCreated(String cacheName, List<ResultCacheConfig> config) {
        try {
            logger.error(
                    "增加 '" + cacheName + "' 动态缓存配置成功:" + Arrays.toString(config.toArray()));
        } catch (Exception e) {
            throw new RuntimeException("增加动态缓存配置失败", e);
        }
    }

    @Override
    public void cacheDeleted(String cacheName) {
        try {
            logger.error("删除 '" + cacheName + "' 动态缓存配置成功!");
        } catch (Exception e) {
            throw new RuntimeException("删除动态缓存配置失败", e);
        }
    }

    @Override
    public void cacheModified(String cacheName, List<ResultCacheConfig> config) {
        try {
            logger.error("修改 '" + cacheName + "' 动态缓存配置成功:" + Arrays.toString(config.toArray()));
        } catch (Exception e) {
            throw new RuntimeException("修改动态缓存配置失败", e);
        }
    }

    @Override
    public void cacheSwitched(String policy, SwitchEventData eventData) {
        // A blank policy produces no log line at all.
        if (!StringUtils.isBlank(policy)) {
            logger.error("已应用动态缓存开关策略，当前策略：" + policy);
        }
    }
}
