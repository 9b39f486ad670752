/*
 * Loads result-cache configurations for the system named by
 * CacheConfigListener4XML.getSystemName() from ZooKeeper under /aicache/dynamic/<system>, and
 * pushes switch and cache events to a CacheChangeListener. Global enable state and cache version
 * are written through CacheConfigListener4XML's static methods, not through an instance.
 * getAllCacheConfig lazily loads the SwitchPolicy that getConfigsFromZK needs, so it must run
 * before event-driven reloads. Every path is rebuilt from the current system name on each call.
 */
package com.jalnovia.common.aicache.clear.tf.listener;

import com.ai.aif.csf.zookeeper.client.api.DataChangeListener;
import com.ai.aif.csf.zookeeper.client.cache.DataCache;
import com.ai.aif.csf.zookeeper.client.curator.CuratorZkClient;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.config.ResultCacheConfig;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.ExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.standard.SpelExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.CacheChangeListener;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.zk.SwitchEventData;
import com.jalnovia.appframe.ext.exeframe.cache.util.Utils;
import com.jalnovia.appframe.ext.exeframe.cache.zk.ZkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SVCacheZK4XML {
    private static transient Log logger = LogFactory.getLog(SVCacheZK4XML.class);

    private ExpressionParser expressionParser = new SpelExpressionParser(); // 服务缓存的缓存key值的表达式解析器

    private static final String ROOT = "/aicache"; // 缓存开关的根节点
    /**
     * Filled by the first getAllCacheConfig call and read by getConfigsFromZK; null until then.
     */
    private SwitchPolicy switchPolicy = null; // 远程技术缓存开关策略

    public SVCacheZK4XML() {}

    /**
     * One-time read of the global node. Caching is enabled when the switch value, minus any ';'
     * condition, equals "on" ignoring case. It is also enabled when the node is empty or
     * unparseable.
     */
    public void initGlobalSwitch() throws Exception {
        String mainSwitch = getDynamicCachePath();
        CuratorZkClient client = ZkClient.getInstance().getClient();
        SwitchEventData swd = getSwitchEventData(client.getData(mainSwitch));

        if (swd != null) {
            CacheConfigListener4XML.setEnable("on".equalsIgnoreCase(swd.getSwitchValue()));
        } else {
            CacheConfigListener4XML.setEnable(true);
        }
    }


    /**
     * Registers two persistent listeners: global switch changes go to CacheConfigListener4XML's
     * static state, and events on the system event node go to listener.
     */
    public void addCacheChangeListen(final CacheChangeListener listener) {
        final CuratorZkClient client = ZkClient.getInstance().getClient();
        String mainSwitch = getDynamicCachePath();
        DataChangeListener dcl = new DataChangeListener() {
            public void nodeChanged(String nodePath, DataCache.NodeData nodeData) {
                SwitchEventData swd = getSwitchEventData(nodeData);
                // Null switch data, from an empty or unparseable node, leaves the current enable
                // state and version untouched.
                if (swd != null) {
                    CacheConfigListener4XML.setEnable("on".equalsIgnoreCase(swd.getSwitchValue()));
                    logger.error("已应用动态缓存全局开关策略，开关状态：" + swd.getSwitchValue());
                    CacheConfigListener4XML.changeCacheVersion(swd);
                }
            }
        };

        client.getDataAndRegisterForeverListener(mainSwitch, dcl);

        String path = getSystemEventPath();
        client.getDataAndRegisterForeverListener(
                path,
                new DataChangeListener() { // 注册监听信息变更的事件
                    public void nodeChanged(String nodePath, DataCache.NodeData nodeData) throws Exception {
                        byte[] data = nodeData.getData();
                        // Empty event data is ignored.
                        if (data == null || data.length == 0) return;
                        String str = new String(data);
                        // The payload has the form "<event>#<cacheName>". For example,
                        // "C#orderCache" reloads orderCache's configs and passes them to
                        // cacheCreated; M passes them to cacheModified, and D passes only the
                        // name.
                        String[] split = str.split("#");
                        String event = split[0], eventData = split[1];
                        if ("C".equals(event)) {
                            listener.cacheCreated(eventData, getConfigsFromZK(eventData));
                        } else if ("M".equals(event)) {
                            listener.cacheModified(eventData, getConfigsFromZK(eventData));
                        } else if ("D".equals(event)) {
                            listener.cacheDeleted(eventData);
                        } else if ("S".equals(event)) {
                            data = client.getData(getSystemPath()); // 单独读取开关策略
                            // A missing system node yields an empty policy string; for S events
                            // eventData itself is parsed as switch JSON.
                            String policy = data == null ? "" : new String(data);
                            listener.cacheSwitched(policy, getSwitchEventData(eventData.getBytes()));
                        }
                    }
                });
    }

    private SwitchEventData getSwitchEventData(DataCache.NodeData nodeData) {
        return nodeData == null ? null : getSwitchEventData(nodeData.getData());
    }

    /**
     * A JSON parse failure is logged and returns null. A value like "on;x>0" is split at the first
     * ';' into value "on" and condition "x>0", but a ';' at index 0 is left in place.
     */
    private SwitchEventData getSwitchEventData(byte[] data) {
        if (data == null || data.length == 0) return null;
        SwitchEventData result = null;
        try {
            result = JSON.parseObject(new String(data), SwitchEventData.class);
        } catch (Exception e) {
            logger.error("解析zk中的缓存开关数据出错", e);
        }

        if (result != null) {
            String sv = result.getSwitchValue();
            if (StringUtils.isNotBlank(sv)) {
                int i = sv.indexOf(";");
                if (i > 0) {
                    result.setSwitchValue(sv.substring(0, i));
                    result.setSwitchCondition(sv.substring(i + 1, sv.length()));
                }
            }
        }
        return result;
    }


    /**
     * Returns every cache child's configs in one list, or an empty list when the cache node has no
     * children. The policy is read only on the first call, and an empty system node gives a policy
     * that reports every cache on.
     */
    public List<ResultCacheConfig> getAllCacheConfig() throws Exception {
        CuratorZkClient client = ZkClient.getInstance().getClient();
        String cacheDir = getSystemCachePath();
        if (switchPolicy == null) {
            byte[] data = client.getData(getSystemPath());
            if (data == null || data.length == 0) switchPolicy = new SwitchPolicy();
            else switchPolicy = new SwitchPolicy(new String(data));
        }
        List<String> caches = client.getChildren(cacheDir); // 获取当前系统所有缓存项
        if (caches == null || caches.size() == 0) return Collections.emptyList();
        List<ResultCacheConfig> result = new ArrayList<ResultCacheConfig>();

        for (String cache : caches) {
            result.addAll(getConfigsFromZK(cache));
        }
        return result;
    }

    // 返回缓存开关策略
    public SwitchPolicy getSwitchPolicy() {
        return switchPolicy;
    }

    /**
     * The system name is read from CacheConfigListener4XML on each call. Each config gets cache
     * and system names, an enable flag from the switch policy, a key, and a parsed key expression.
     * A condition is parsed only when its text is non-blank.
     */
    private List<ResultCacheConfig> getConfigsFromZK(String cacheName) throws Exception {
        CuratorZkClient client = ZkClient.getInstance().getClient();
        String path = getCacheItemPath(cacheName);
        byte[] data = client.getData(path);

        if (data == null || data.length == 0) return Collections.emptyList();
        List<ResultCacheConfig> configs = JSONArray.parseArray(new String(data), ResultCacheConfig.class);
        if (configs == null || configs.size() == 0) return Collections.emptyList();

        String sys = CacheConfigListener4XML.getSystemName();
        for (ResultCacheConfig c : configs) {
            c.setCacheName(cacheName);
            c.setSystemName(sys);
            c.setEnable(switchPolicy.isON(cacheName));
            c.setConfigKey(calculateConfigKey(c));
            c.setExpression(expressionParser.parseExpression(c.getKeyExp()));
            String condition = c.getConditionExp();
            if (StringUtils.isNotBlank(condition))
                c.setCondition(expressionParser.parseExpression(condition));
        }
        return configs;
    }

    /**
     * Builds the key from interface name, method name and argument types, passed with "#" to
     * Utils.join.
     */
    public static String calculateConfigKey(ResultCacheConfig config) {
        return Utils.join(new Object[]{config.getInterfaceName(), config.getMethodName(), config.getArgTypes()}, "#");
    }

    private static String getDynamicCachePath() { // 返回动态缓存的开关路径
        return ROOT + "/" + "dynamic"; // 动态缓存的开关根节点
    }

    /**
     * With system name "crm" this is /aicache/dynamic/crm, and cache items sit at
     * /aicache/dynamic/crm/cache/<name>.
     */
    private static String getSystemPath() {
        // 根节点路径
        return getDynamicCachePath() + "/" + CacheConfigListener4XML.getSystemName();
    }

    private static String getSystemEventPath() {
        // 系统事件路径
        return getSystemPath() + "/event";
    }

    private static String getSystemClientsPath() {
        // 客户端路径
        return getSystemPath() + "/clients";
    }

    private static String getSystemCachePath() {
        // 缓存根路径
        return getSystemPath() + "/cache";
    }

    private static String getSystemCacheServerPath() {
        // 缓存服务器信息路径
        return getSystemPath() + "/server";
    }

    public static String getSystemStatsPath() {
        return getSystemPath() + "/stats";
    }

    private String getCacheItemPath(String cache) {
        // 获取缓存信息对应的路径
        return getSystemCachePath() + "/" + cache;
    }

}
