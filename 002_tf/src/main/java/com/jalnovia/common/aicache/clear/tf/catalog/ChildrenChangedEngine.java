/*
 * Registers a persistent children listener on one zookeeper path and forwards each child list to
 * an IChildrenRefresher. start reads the current children while registering, delivers them with
 * isInit true, and only then opens a latch. Listener callbacks block on that latch, so the
 * refresher always sees the initial list before any change. close removes the listener.
 */
package com.jalnovia.common.aicache.clear.tf.catalog;

import com.ai.aif.csf.zookeeper.client.api.ChildrenChangeListener;
import com.ai.aif.csf.zookeeper.client.api.ZkClient;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.zookeeper.common.PathUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChildrenChangedEngine {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChildrenChangedEngine.class);
    private final String path;
    private final IChildrenRefresher refresher;
    private final ZkClient client;
    /**
     * Counted down in a finally block, so a failed start still releases waiting callbacks instead
     * of leaving them blocked forever.
     */
    private final CountDownLatch startedSignal = new CountDownLatch(1);
    private ChildrenChangeListener childrenListener = new ChildrenChangeListener() {
        @Override
        public void childrenChanged(String path, List<String> newChildrenList) throws Exception {
            ChildrenChangedEngine.this.refresh(newChildrenList);
        }
    };

    /**
     * The path is checked with zookeeper's PathUtils, which rejects, for example, a path without a
     * leading slash.
     */
    public ChildrenChangedEngine(String path, ZkClient client, IChildrenRefresher refresher) {
        PathUtils.validatePath(path);
        Preconditions.checkArgument(client != null, "ZkClient is null");
        Preconditions.checkArgument(refresher != null, "children refresher is null");

        this.path = path;
        this.client = client;
        this.refresher = refresher;
    }

    private void refresh(List<String> newChildrenList) {
        try {
            this.startedSignal.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOGGER.error("线程中断异常", e);
        }
        this.refresher.refresh(this.path, newChildrenList, false);
    }

    /**
     * 启动监听引擎，第一次获取子节点数组，并进行初始化
     */
    public void start() {
        try {
            final List<String> children = this.client.getChildrenAndRegisterForeverListener(this.path,
                    this.childrenListener);
            this.refresher.refresh(this.path, children, true);
        } finally {
            this.startedSignal.countDown();
        }
    }

    public void close() {
        this.client.removeChildrenListener(this.path, this.childrenListener);
    }

    public interface IChildrenRefresher {

        void refresh(String path, List<String> newChildrenList, boolean isInit);
    }
}
