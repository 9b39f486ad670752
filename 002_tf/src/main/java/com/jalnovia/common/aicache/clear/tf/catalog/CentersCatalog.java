/*
 * Keeps one process-wide catalog of /aicache/dynamic, whose children are center names. Each child
 * change is compared with the keys of centerCaches. Each added center that is also in the
 * subscribed centers list gets a started CenterCatalog and an initialised CacheConfigListener.
 * Each removed center has its CenterCatalog taken out of the map and closed. getCenter, centers
 * and getListenByCenter read these maps, and closing stops the child watch and passes centerCaches
 * to RouterUtils.clearCloseableMap.
 */
package com.jalnovia.common.aicache.clear.tf.catalog;

import com.jalnovia.common.aicache.clear.tf.listener.CacheConfigListener;
import com.jalnovia.common.aicache.clear.tf.util.RouterUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CentersCatalog extends AbsCatalog {
    private static final Logger LOGGER = LoggerFactory.getLogger(CentersCatalog.class);
    /**
     * Built once under INSTANCE_LOCKER; it is volatile so that the unlocked first check sees a
     * fully published instance.
     */
    private static volatile CentersCatalog INSTANCE = null;
    private static final Object INSTANCE_LOCKER = new Object();
    private final ChildrenChangedEngine childrenChangedEngine;
    /**
     * Keyed by center code; its key set serves as the previous child list when refreshChildren
     * computes the diff.
     */
    private final ConcurrentMap<String, CenterCatalog> centerCaches = new ConcurrentHashMap<>();
    // 对动态缓存的监听类
    private final ConcurrentMap<String, CacheConfigListener> configListeners = new ConcurrentHashMap<>();

    private List<String> centers = null;
    /**
     * Set only when the first instance is started, so it stays false for good if that first call
     * had no centers.
     */
    private static boolean isEnable = false;
    private static final String path = "/aicache/dynamic";

    private CentersCatalog(List<String> centers) {
        super(path);
        // 1. 初始化当前订阅的中心集合
        this.centers = centers;

        // 2. 初始化监听引擎
        this.childrenChangedEngine = new ChildrenChangedEngine(super.path, this.zkClient,
                new ChildrenChangedEngine.IChildrenRefresher() {
                    @Override
                    public void refresh(String path, List<String> newChildrenList, boolean isInit) {
                        CentersCatalog.this.refreshChildren(newChildrenList);
                    }
                });
    }

    // 单例模式
    public static CentersCatalog getInstance(List<String> centers) {
        // The centers argument matters only on the first call, and later calls return that same
        // instance. For example, getInstance with an empty list and then getInstance with a list
        // holding A both return null.
        if (INSTANCE == null) {
            synchronized (INSTANCE_LOCKER) {
                if (INSTANCE == null) {
                    CentersCatalog catalog = new CentersCatalog(centers);
                    // 如果每个中心都没配置,就不进行动态缓存初始化
                    if (catalog.getCenters() != null && catalog.getCenters().size() > 0) {
                        catalog.start();
                        isEnable = true;
                    }
                    INSTANCE = catalog;
                }
            }
        }

        return isEnable ? INSTANCE : null;

    }

    // 一启动就进行了
    protected void initOnce() {
        this.childrenChangedEngine.start();
    }

    private void refreshChildren(List<String> centerList) {
        if (centerList == null) {
            return;
        }
        // 如果关闭，就不去更新中心
        if (this.state.get() == State.CLOSED) {
            return;
        }

        // 使用centerCaches代表以前的中心的缓存,方便计算差异
        Set<String> oldCenters = this.centerCaches.keySet();
        RouterUtils.Diffs diff = RouterUtils.diff(oldCenters, centerList);

        // 每次进行缓存的变化都需要以INFO级别进行记录，方便后期进行问题的定位
        if (diff.shouldLog()) {
            LOGGER.info("动态缓存Redis信息刷新，" + "本次刷新新增中心:" + diff.toAdd + ",删除中心:" + diff.toRemove);
        }
        // 1.新增中心的缓存和对应的配置监听
        for (String newCenter : (Collection<String>) diff.toAdd) {
            // Centers missing from the subscribed list are skipped, so a child B with centers [A]
            // gets neither a catalog nor a listener.
            if (!this.centers.contains(newCenter)) {
                continue;
            }
            CenterCatalog centerCatalog = new CenterCatalog(newCenter);
            CacheConfigListener listener = new CacheConfigListener(newCenter);
            // putIfAbsent makes a duplicate add harmless: the new CenterCatalog is started only if
            // it won the slot; otherwise it is discarded after an error log.
            CenterCatalog existing = this.centerCaches.putIfAbsent(newCenter, centerCatalog);
            if (existing != null) {
                LOGGER.error("动态缓存Redis信息刷新，增加中心" + newCenter + "的缓存的时候，发现已经存在该缓存");
            } else {
                centerCatalog.start();
                LOGGER.error("Redis配置" + newCenter + "中心开始监听");
            }
            // The listener is checked on its own, so a center whose catalog already existed can
            // still get its first listener, and init runs only on the stored one.
            CacheConfigListener existingListener = this.configListeners.putIfAbsent(newCenter, listener);
            if (existingListener != null) {
                LOGGER.error("动态缓存监听信息刷新，增加中心" + newCenter + "的缓存监听的时候，发现已经存在该动态缓存监听");
            } else {
                //增加动态监听配置
                listener.init();
                LOGGER.error("动态缓存" + newCenter + "中心开始监听");
            }
        }

        // 2.删除中心的缓存
        for (String oldCenter : (Collection<String>) diff.toRemove) {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("动态缓存Redis信息刷新，移除中心目录:" + oldCenter);
            }
            // The catalog leaves the map before it is closed, so getCenter stops returning it even
            // if close fails.
            CenterCatalog removed = this.centerCaches.remove(oldCenter);
            try {
                removed.close();
                LOGGER.error("动态缓存Redis信息刷新，关闭中心:" + oldCenter + "目录成功");
            } catch (IOException e) {
                LOGGER.error("动态缓存Redis信息刷新，关闭中心:" + oldCenter + "目录失败", e);
            }
        }

        // 3.打印存在缓存监听的中心
        for (String key : configListeners.keySet()) {
            LOGGER.error("中心" + key + "存在缓存监听");
        }
    }

    // 关闭全部中心的zk监听
    @Override
    protected void closeOnce() {
        // 1. 关闭监听引擎
        this.childrenChangedEngine.close();
        // 2. 关闭每个中心那里的缓存
        RouterUtils.clearCloseableMap(this.centerCaches);
    }

    public CenterCatalog getCenter(String centerCode) {
        return this.centerCaches.get(centerCode);
    }

    public Collection<CenterCatalog> centers() {
        // A read-only view backed by the live map, so it reflects later adds and removals.
        return Collections.unmodifiableCollection(this.centerCaches.values());
    }

    public void setCenters(List<String> centers) {
        this.centers = centers;
    }

    public List<String> getCenters() {
        return centers;
    }

    public CacheConfigListener getListenByCenter(String center) {
        return this.configListeners.get(center);
    }
}
