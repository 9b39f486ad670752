/*
 * Static counterpart that configures itself from the CacheConfig singleton when the class is first
 * initialised. init requires a system name, a ZooKeeper setting and a cache router for
 * "<system>_DYNAMIC". If any of these is missing, it only logs and leaves CONFIGS empty. Otherwise
 * it loads every configuration, applies the switch policy, then registers the global switch and a
 * listener that keeps CONFIGS in step with creations, modifications, deletions and switch events.
 * getNotCleanReason and getVersion read that same static map, and the global flag starts false
 * until setEnable changes it.
 */
package com.jalnovia.common.aicache.clear.tf.listener;

import com.jalnovia.appframe.ext.exeframe.cache.config.CacheConfig;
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

public class CacheConfigListener4XML {
    private static transient Log logger = LogFactory.getLog(CacheConfigListener4XML.class);
    private static boolean isEnable = false;
    /**
     * Shared by callers and the change callbacks, hence the concurrent map; updateCacheSwitches
     * and changeCacheVersion mutate its values in place.
     */
    private static final Map<String, ResultCacheConfig> CONFIGS = new ConcurrentHashMap<>();
    private static CacheConfig cacheConfig = CacheConfig.getInstance();
    private static SVCacheZK4XML svCacheZK = new SVCacheZK4XML();
    private static String systemName = null;

    static {
        // The static fields above are declared before this block, so they are already set when
        // init runs; moving the block above them would let init see nulls. An exception thrown
        // from init fails class initialisation, and later uses of the class in that JVM then fail
        // too.
        init();
    }

    /**
     * Returns null when the cache should be cleared, otherwise a reason code. The first failing
     * check wins, in this order: global flag, presence under the exact key given, per-cache
     * switch, version.
     */
    public static String getNotCleanReason(String cacheName, long time) {
        if (!isEnable) {
            logger.info("动态缓存未开启，无需清理");
            return "globalCacheDisabled";
        }
        ResultCacheConfig config = CONFIGS.get(cacheName);
        if (config == null) {
            logger.info("无对应的缓存，无需清理");
            return "noCache";
        }
        if (!config.isEnable()) {
            logger.info("缓存未启用，无需清理");
            return "cacheDisabled";
        }
        // Example: time 1,000 with version 12,000 gives 11,000 < 12,000, so "newVersion"; version
        // 11,000 fails the test and the method returns null.
        if (time + 10 * 1000 < config.getVersion()) {
            logger.info("缓存已是新版本，无需清理, " + time + " < " + config.getVersion());
            return "newVersion";
        }
        return null;
    }
    /**
     * Returns 0 for an unknown key, indistinguishable from a stored version of 0.
     */
    public static long getVersion(String cacheName) {
        ResultCacheConfig config = CONFIGS.get(cacheName);
        if (config == null) {
            logger.info("没查到缓存");
            return 0;
        }
        return config.getVersion();
    }

    /**
     * Each missing precondition is logged and skipped rather than thrown, so the application still
     * starts without dynamic caching. Only a failure while loading or registering escapes.
     */
    private static void init() {
        String system = getSystemName();
        String notRun = "动态缓存功能不可用，但不影响系统运行!";
        if (StringUtils.isBlank(system)) {
            logger.error("CacheConfig 没有配置系统名称，" + notRun);
        } else if (!cacheConfig.isZkConfigured()) {
            logger.error("CacheConfig 没有配置 ZooKeeper，" + notRun);
        } else {
            String dataType = getDataType();
            // The router is looked up under the system name plus "_DYNAMIC", so system "ABC" needs
            // a router for "ABC_DYNAMIC".
            if (!cacheConfig.containsCacheRouter(dataType)) {
                logger.error("CacheConfig 没有配 dataType 为 '" + dataType + "' 的缓存路由，" + notRun);
            } else {
                try {
                    List<ResultCacheConfig> all = svCacheZK.getAllCacheConfig();

                    if (all != null && all.size() > 0) {
                        addConfig(all);
                        // Entries must already be in CONFIGS before their flags can be set from
                        // the policy.
                        updateCacheSwitches();
                        logger.error("从缓存平台成功加载 '" + getSystemName() + "' 动态缓存配置 " + all.size() + " 个！");
                    } else {
                        logger.error("在缓存平台没有可用的 '" + getSystemName() + "' 动态缓存配置！");
                    }

                    svCacheZK.initGlobalSwitch();
                    svCacheZK.addCacheChangeListen(createCacheChangeListener());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static String getDataType() {
        String system = getSystemName();
        return system + "_DYNAMIC";
    }

    /**
     * Caches the name after the first non-null read; while CacheConfig returns null, it is asked
     * again on each call.
     */
    public static String getSystemName() {
        if (systemName == null) {
            systemName = cacheConfig.getSystemName();
        }
        return systemName;
    }

    /**
     * 公共创建监听器
     */
    private static CacheChangeListener createCacheChangeListener() {
        return new CacheChangeListener() {
            @Override
            public void cacheCreated(String cacheName, List<ResultCacheConfig> config) {
                try {
                    // Adding does not recompute switches, so new configs keep their incoming
                    // enable value until the next switch event.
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
                // A blank policy skips everything, including the version stamping below.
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
    private static void addConfig(List<ResultCacheConfig> configs) {
        for (ResultCacheConfig config : configs) {
            CONFIGS.put(config.getSystemName() + "|" + config.getCacheName(), config);
        }
    }

    private static void replaceConfig(List<ResultCacheConfig> configs) {
        for (ResultCacheConfig config : configs) {
            String k = config.getSystemName() + "|" + config.getCacheName();
            CONFIGS.put(k, config);
        }
    }

    /**
     * Removes at most one entry: the first match by cache name in the map's unspecified iteration
     * order, whatever its system name. A blank name removes nothing.
     */
    private static void deleteConfig(String cacheName) {
        ResultCacheConfig toDelete = findOldConfig(cacheName);
        if (toDelete != null) {
            CONFIGS.remove(toDelete.getSystemName() + "|" + toDelete.getCacheName());
        }
    }

    /**
     * "G" stamps every entry, "S" the entries of the event's system, and "I" only those matching
     * both system and cache name; other types change nothing. A null event, a null version or 0 is
     * a no-op.
     */
    public static void changeCacheVersion(SwitchEventData event) {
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

    public static void setEnable(boolean enable) {
        CacheConfigListener4XML.isEnable = enable;
    }

    /**
     * Uses only the cache name, so configs of different systems that share a name get the same
     * flag.
     */
    private static void updateCacheSwitches() {
        SwitchPolicy policy = svCacheZK.getSwitchPolicy();
        Set<Entry<String, ResultCacheConfig>> entries = CONFIGS.entrySet();
        for (Entry<String, ResultCacheConfig> entry : entries) {
            ResultCacheConfig config = entry.getValue();
            config.setEnable(policy.isON(config.getCacheName()));
        }
    }

    private static ResultCacheConfig findOldConfig(String cacheName) {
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
