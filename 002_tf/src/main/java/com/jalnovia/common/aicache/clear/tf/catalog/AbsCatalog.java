/*
 * Gives each zookeeper-watching catalog a one-way lifecycle of LATENT, STARTED and CLOSED, with
 * subclasses supplying initOnce and closeOnce. Both start and close test the atomic state, then
 * test it again under one lock, so each hook runs at most once even when callers race.
 */
package com.jalnovia.common.aicache.clear.tf.catalog;

import com.ai.aif.csf.zookeeper.client.curator.CuratorZkClient;
import com.jalnovia.appframe.ext.exeframe.cache.zk.ZkClient;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbsCatalog implements Closeable {
    private final Object stateLocker = new Object();
    protected final String path;
    protected final AtomicReference<State> state = new AtomicReference<>(State.LATENT);
    protected final CuratorZkClient zkClient;

    public AbsCatalog(String path) {
        this.path = path;

        // 初始化zookeeper客户端
        zkClient = ZkClient.getInstance().getClient();
    }

    /**
     * If initOnce throws, the state stays LATENT and a later start tries again; once the catalog
     * is CLOSED, start does nothing.
     */
    protected void start() {
        if (state.get() == State.LATENT) {
            synchronized (this.stateLocker) {
                if (state.get() == State.LATENT) {
                    initOnce();
                    state.set(State.STARTED);
                }
            }
        }
    }

    protected abstract void initOnce();

    @Override
    public void close() throws IOException {
        // Closing a catalog that never started does nothing and leaves it LATENT, so it can still
        // be started afterwards.
        if (state.get() == State.STARTED) {
            synchronized (this.stateLocker) {
                if (state.get() == State.STARTED) {
                    closeOnce();
                    state.set(State.CLOSED);
                }
            }
        }
    }

    protected abstract void closeOnce() throws IOException;

    protected enum State {
        LATENT, STARTED, CLOSED
    }
}
