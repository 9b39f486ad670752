/*
 * Keeps a local map of result-cache configurations for one center and decides whether a cache
 * should be cleared. init builds the SVCacheZK helper for the center, loads every configuration
 * into CONFIGS and applies the current switch policy to them. It then registers for the global
 * switch and for change events. After that, the anonymous listener keeps CONFIGS in step:
 * creations and modifications put entries, deletions remove one, and switch events reapply the
 * policy and stamp new versions. getNotCleanReason and getVersion only read that shared map, so
 * they see nothing until init has run.
 */
package com.jalnovia.common.aicache.clear.tf.listener;

import com.jalnovia.appframe.ext.exeframe.cache.svcache.config.ResultCacheConfig;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.CacheChangeListener;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.SwitchEventData;
import com.jalnovia.appframe.ext.exeframe.cache.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheConfigListener {
    private static transient Log logger = LogFactory.getLog(CacheConfigListener.class);
    /**
     * Global flag: it starts false and changes only through setEnable, so until then
     * getNotCleanReason answers "globalCacheDisabled" for every cache.
     */
    private boolean isEnable = false;
    /**
     * Shared by callers and the change callbacks, hence the concurrent map; updateCacheSwitches
     * and changeCacheVersion change its values in place.
     */
    private final Map<String, ResultCacheConfig> CONFIGS = new ConcurrentHashMap<>();
    private SVCacheZK svCacheZK;
    private String center = null;

    public CacheConfigListener(String center) {
        this.center = center;
    }

    /**
     * Returns null when the cache should be cleared, otherwise a reason code. Checks run in order
     * (global flag, presence, per-cache switch, version) and the first one that fails decides. The
     * map is looked up with the key exactly as given.
     */
    public String getNotCleanReason(String cacheName, long time) {
        if (!isEnable) {
            logger.error("动态缓存未开启，无需清理");
            return "globalCacheDisabled";
        }
        ResultCacheConfig config = CONFIGS.get(cacheName);
        if (config == null) {
            logger.error("无对应的缓存，无需清理");
            return "noCache";
        }
        if (!config.isEnable()) {
            logger.error("缓存未启用，无需清理");
            return "cacheDisabled";
        }
        // A version more than 10,000 units newer than time means the cache was already refreshed.
        // Example: time 1,000 with version 12,000 gives 11,000 < 12,000, so "newVersion"; with
        // version 11,000 the test fails and null is returned.
        if (time + 10 * 1000 < config.getVersion()) {
            logger.error("缓存已是新版本，无需清理, " + time + " < " + config.getVersion());
            return "newVersion";
        }
        return null;
    }
    /**
     * Returns 0 for an unknown key, so a missing cache looks the same as one whose version is 0.
     */
    public long getVersion(String cacheName) {
        ResultCacheConfig config = CONFIGS.get(cacheName);
        if (config == null) {
            logger.info("没查到缓存");
            return 0;
        }
        return config.getVersion();
    }

    /**
     * Entries must be in CONFIGS before updateCacheSwitches sets their flags, and svCacheZK is
     * assigned before the listener that uses it is registered. Any failure, even during
     * registration, is rethrown unchecked, and whatever was already loaded stays in the map.
     */
    public void init() {
        try {
            svCacheZK = new SVCacheZK(center);
            List<ResultCacheConfig> all = svCacheZK.getAllCacheConfig();

            if (all != null && all.size() > 0) {
                addConfig(all);
                updateCacheSwitches();
                logger.error("从缓存平台成功加载 '" + center + "' 动态缓存配置 " + all.size() + " 个！");
            } else {
                logger.error("在缓存平台没有可用的 '" + center + "' 动态缓存配置！");
            }

            svCacheZK.initGlobalSwitch(this);
            svCacheZK.addCacheChangeListen(createCacheChangeListener(), this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 公共创建监听器
     */
    private CacheChangeListener createCacheChangeListener() {
        return new CacheChangeListener() {
            @Override
            public void cacheCreated(String cacheName, List<ResultCacheConfig> config) {
                try {
                    // No updateCacheSwitches call here, so new configs keep the enable value they
                    // arrived with until the next switch event.
                    addConfig(config);
                    logger.error(
                            "从ZK读取到新增的缓存配置：'" + cacheName + "' 本地更新成功:" + Arrays.toString(config.toArray()));
                } catch (Exception e) {
                    throw new RuntimeException("增加动态缓存配置失败", e);
                }
            }

            @Override
            public void cacheDeleted(String cacheName) {
                try {
                    deleteConfig(cacheName);
                    logger.error("从ZK中读取到删除的动态缓存配置 '" + cacheName + "' 本地更新成功!");
                } catch (Exception e) {
                    throw new RuntimeException("删除动态缓存配置失败", e);
                }
            }

            @Override
            public void cacheModified(String cacheName, List<ResultCacheConfig> config) {
                try {
                    replaceConfig(config);
                    logger.error(
                            "从ZK中读取到修改的缓存配置 '" + cacheName + "' 本地更新成功:" + Arrays.toString(config.toArray()));
                } catch (Exception e) {
                    throw new RuntimeException("修改动态缓存配置失败", e);
                }
            }

            @Override
            public void cacheSwitched(String policy, SwitchEventData eventData) {
                // A blank policy is ignored entirely: neither switch flags nor versions change for
                // that event.
                if (!StringUtils.isBlank(policy)) {
                    SwitchPolicy switchPolicy = svCacheZK.getSwitchPolicy();
                    switchPolicy.apply(policy);
                    updateCacheSwitches();
                    logger.error("已应用动态缓存开关策略，当前策略：" + switchPolicy.getPolicy());
                    changeCacheVersion(eventData);
                }
            }
        };
    }

    /**
     * Keys entries as "systemName|cacheName", as replaceConfig and deleteConfig do and as the
     * lookups expect.
     */
    private void addConfig(List<ResultCacheConfig> configs) {
        for (ResultCacheConfig config : configs) {
            CONFIGS.put(config.getSystemName() + "|" + config.getCacheName(), config);
        }
    }

    private void replaceConfig(List<ResultCacheConfig> configs) {
        for (ResultCacheConfig config : configs) {
            String k = config.getSystemName() + "|" + config.getCacheName();
            CONFIGS.put(k, config);
        }
    }

    /**
     * Removes at most one entry: the first, in the map's unspecified iteration order, whose cache
     * name matches, whatever its system name. A blank name removes nothing.
     */
    private void deleteConfig(String cacheName) {
        ResultCacheConfig toDelete = findOldConfig(cacheName);
        if (toDelete != null) {
            CONFIGS.remove(toDelete.getSystemName() + "|" + toDelete.getCacheName());
        }
    }

    /**
     * Switch type "G" stamps every entry, "S" the entries with the event's system name, and "I"
     * only those that match both system and cache name; any other type changes nothing. A null
     * event, a null version or version 0 is a no-op.
     */
    public void changeCacheVersion(SwitchEventData event) {
        if (event == null) {
            return;
        }
        Long version = event.getVersion();
        if (version == null || version == 0l) {
            return;
        }
        Set<Entry<String, ResultCacheConfig>> entries = CONFIGS.entrySet();
        for (Entry<String, ResultCacheConfig> entry : entries) {
            ResultCacheConfig config = entry.getValue();
            if ("G".equals(event.getSwitchType())) {
                config.setVersion(version);
            } else if ("S".equals(event.getSwitchType()) && Utils.equals(event.getSystemName(), config.getSystemName())) {
                config.setVersion(version);
            } else if ("I".equals(event.getSwitchType()) && Utils.equals(event.getSystemName(), config.getSystemName())
                    && Utils.equals(event.getCacheName(), config.getCacheName())) {
                config.setVersion(version);
            }
        }
    }

    /*****
     * 全局的 startfalg
     */
    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    /**
     * Flags are computed from the cache name alone, so configs of different systems that share a
     * cache name get the same value.
     */
    private void updateCacheSwitches() {
        SwitchPolicy policy = svCacheZK.getSwitchPolicy();
        Set<Entry<String, ResultCacheConfig>> entries = CONFIGS.entrySet();
        for (Entry<String, ResultCacheConfig> entry : entries) {
            ResultCacheConfig config = entry.getValue();
            config.setEnable(policy.isON(config.getCacheName()));
        }
    }

    private ResultCacheConfig findOldConfig(String cacheName) {
        if (StringUtils.isBlank(cacheName)) {
            return null;
        }
        ResultCacheConfig old = null;
        Set<Entry<String, ResultCacheConfig>> entries = CONFIGS.entrySet();
        for (Entry<String, ResultCacheConfig> entry : entries) {
            ResultCacheConfig config = entry.getValue();
            if (cacheName.equals(config.getCacheName())) {
                old = config;
                break;
            }
        }
        return old;
    }

}
