/*
 * Applies the same pattern to a single node's data. start fetches the bytes while registering a
 * persistent data listener, passes them to the IDataRefresher with isInit true, then releases a
 * latch. Change callbacks wait on that latch and then hand over the node's raw bytes, always with
 * isInit false. close removes the data listener.
 */
package com.jalnovia.common.aicache.clear.tf.catalog;

import com.ai.aif.csf.zookeeper.client.api.DataChangeListener;
import com.ai.aif.csf.zookeeper.client.api.ZkClient;
import com.ai.aif.csf.zookeeper.client.cache.DataCache;
import com.google.common.base.Preconditions;

import java.util.concurrent.CountDownLatch;

import org.apache.zookeeper.common.PathUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监听一个节点的数据变化
 */
public class DataChangedEngine {

    private static final Logger LOGGER = LoggerFactory.getLogger(DataChangedEngine.class);

    private final String path;
    private final IDataRefresher refresher;
    private final ZkClient client;
    /**
     * Zero is reached only in start's finally block. A callback that arrives earlier waits; one
     * that arrives after a failed start goes through anyway.
     */
    private final CountDownLatch startedSignal = new CountDownLatch(1);
    private final DataChangeListener dataListener = new DataChangeListener() {
        @Override
        public void nodeChanged(String path, DataCache.NodeData newData) throws Exception {
            // A null NodeData is passed on as null bytes, so refreshers must accept null data.
            DataChangedEngine.this.refresh(newData != null ? newData.getData() : null);
        }
    };

    public DataChangedEngine(String path, ZkClient client, IDataRefresher refresher) {
        PathUtils.validatePath(path);
        Preconditions.checkArgument(client != null, "ZkClient is null");
        Preconditions.checkArgument(refresher != null, "data refresher is null");

        this.path = path;
        this.client = client;
        this.refresher = refresher;
    }

    private void refresh(byte[] data) {
        try {
            this.startedSignal.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOGGER.error("线程中断异常", e);
        }
        this.refresher.refresh(this.path, data, false);
    }

    /**
     * 启动监听引擎，第一次获取节点数据
     */
    public void start() {
        try {
            byte[] bytes = this.client.getDataAndRegisterForeverListener(this.path, this.dataListener);
            this.refresher.refresh(this.path, bytes, true);
        } finally {
            this.startedSignal.countDown();
        }
    }

    public void close() {
        this.client.removeDataListener(this.path, this.dataListener);
    }

    public interface IDataRefresher {

        void refresh(String path, byte[] data, boolean isInit);
    }

}
