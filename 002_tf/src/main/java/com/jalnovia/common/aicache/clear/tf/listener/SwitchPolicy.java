/*
 * Keeps a remote switch policy's JSON text and its parsed Switches, and decides for each cache
 * name whether caching is on.
 */
package com.jalnovia.common.aicache.clear.tf.listener;

import com.alibaba.fastjson.JSON;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.Switches;

public class SwitchPolicy {
    private String policy = null ;//远程服务开关策略
    private Switches switches = null ;//远程服务策略开关

    public SwitchPolicy() {
        this(null);
    }
    public SwitchPolicy(String policy) {
        apply(policy);
    }
    //判断缓存是否开启
    public boolean isON(String cacheName) {
        // Returns true when no policy was applied. Otherwise both the system flag and the cache's
        // own flag must hold, each counting as on when absent: system true with no cache entry
        // gives true.
        if (policy == null ) return true ;

        Boolean systemON = switches.getSystem();
        if ( systemON == null) systemON = true;

        Boolean clusterON = true;

        Boolean cacheON = (Boolean) switches.getCaches().get(cacheName);
        if ( cacheON == null) cacheON = true ;

        return systemON && clusterON && cacheON ;
    }
    public void apply(String policy) {
        // A null policy is ignored, so any previously applied policy stays in force.
        if (policy != null) {
            this.policy = policy;
            switches = JSON.parseObject(policy,Switches.class);
        }
    }
    public String getPolicy() {
        return policy;
    }
}
