/*
 * Watches the children of /aicache/dynamic/<center> and holds at most one ServerCatalog for that
 * center. When a "server" child appears, the server catalog is built and started; when the child
 * list becomes empty, it is taken out and closed. Closing this catalog first stops the child
 * watch, then hands the held server catalog to RouterUtils.clearClosable.
 */
package com.jalnovia.common.aicache.clear.tf.catalog;

import com.jalnovia.common.aicache.clear.tf.util.RouterUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenterCatalog extends AbsCatalog {
    private static final Logger LOGGER = LoggerFactory.getLogger(CenterCatalog.class);
    private final ChildrenChangedEngine childrenChangedEngine;
    // 子节点的变化由于是在zk的监听回调中进行的，所以不建议进行复杂耗时的操作，对serverCatalog得到结果的保存和关闭serverCatalog的操作都会很快，所以适合在监听回调函数中关闭
    private final String center;//把中心存起来，方便后续关闭pool目录

    private AtomicReference<ServerCatalog> serverCatalog = new AtomicReference<>();
    private static final String root = "/aicache/dynamic/";

    public CenterCatalog(String center) {
        super(root + center);
        this.center = center;
        // 1. 初始化监听引擎
        this.childrenChangedEngine = new ChildrenChangedEngine(super.path, this.zkClient,
                new ChildrenChangedEngine.IChildrenRefresher() {
                    @Override
                    public void refresh(String path, List<String> newChildrenList, boolean isInit) {
                        CenterCatalog.this.refreshChildren(newChildrenList);
                    }
                });
    }

    protected void initOnce() {
        this.childrenChangedEngine.start();
    }

    @Override
    protected void closeOnce() {
        this.childrenChangedEngine.close();
        RouterUtils.clearClosable(this.serverCatalog.get());
    }

    /**
     * A null list is ignored, and so is any update that arrives after close. A non-empty list
     * without "server" keeps the current server catalog in place.
     */
    private void refreshChildren(List<String> newChildrenList) {
        if (newChildrenList == null) {
            return;
        }
        if (this.state.get() == State.CLOSED) {
            return;
        }
        if (RouterUtils.isEmpty(newChildrenList)) {
            // getAndSet clears the reference before closing, so a later list containing "server"
            // again builds a fresh catalog.
            ServerCatalog removed = this.serverCatalog.getAndSet(null);
            if (removed != null) {
                try {
                    removed.close();
                    LOGGER.info("关闭中心:" + this.center + "的server目录成功");
                } catch (IOException e) {
                    LOGGER.error("关闭中心:" + this.center + "的server目录失败", e);
                }

            }
        } else {
            if (newChildrenList.contains("server")) {
                // If a catalog is already held, compareAndSet keeps it and the newly built one is
                // dropped without being started; calling start on the held one does nothing once
                // it has left LATENT.
                this.serverCatalog.compareAndSet(null, new ServerCatalog(this.center));
                this.serverCatalog.get().start();
            }
        }
    }
}
