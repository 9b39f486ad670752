/*
 * Loads result-cache configurations for the system named by center from ZooKeeper under
 * /aicache/dynamic/<center>, and passes switch and cache events on to listeners. getAllCacheConfig
 * reads the system node into the SwitchPolicy once. It then builds configs for each child of the
 * cache node. getConfigsFromZK reuses that policy, so getAllCacheConfig must run before any
 * event-driven reload. initGlobalSwitch reads the shared /aicache/dynamic node once, and
 * addCacheChangeListen keeps both that node and the system event node watched.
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

public class SVCacheZK {
    private static transient Log logger = LogFactory.getLog(SVCacheZK.class);

    private ExpressionParser expressionParser = new SpelExpressionParser(); // 服务缓存的缓存key值的表达式解析器

    private static final String ROOT = "/aicache"; // 缓存开关的根节点

    /**
     * Set only by the first getAllCacheConfig call and read by getConfigsFromZK for each config's
     * enable flag; null until then.
     */
    private SwitchPolicy switchPolicy = null; // 远程技术缓存开关策略
    private String center; // 远程技术中心名称

    public SVCacheZK(String center) {
        this.center = center;
    }


    /**
     * Reads the global node once without watching it. Caching is enabled when the switch value,
     * with any ';' condition stripped, equals "on" in any case. It also stays enabled when the
     * node is empty or its JSON fails to parse.
     */
    public void initGlobalSwitch(final CacheConfigListener listener) throws Exception {
        String mainSwitch = getDynamicCachePath();
        CuratorZkClient client = ZkClient.getInstance().getClient();
        SwitchEventData swd = getSwitchEventData(client.getData(mainSwitch));

        if (swd != null) {
            listener.setEnable("on".equalsIgnoreCase(swd.getSwitchValue()));
        } else {
            listener.setEnable(true);
        }
    }

    /**
     * Registers two listeners through getDataAndRegisterForeverListener: global switch changes go
     * to configListener, and system event strings are dispatched to listener.
     */
    public void addCacheChangeListen(final CacheChangeListener listener, final CacheConfigListener configListener) {
        final CuratorZkClient client = ZkClient.getInstance().getClient();
        String mainSwitch = getDynamicCachePath();
        DataChangeListener dcl = new DataChangeListener() {
            public void nodeChanged(String nodePath, DataCache.NodeData nodeData) {
                SwitchEventData swd = getSwitchEventData(nodeData);
                // An empty or unparseable node gives null here, so the last applied enable state
                // and cache version are kept.
                if (swd != null) {
                    configListener.setEnable("on".equalsIgnoreCase(swd.getSwitchValue()));
                    configListener.changeCacheVersion(swd);
                    logger.error("已应用动态缓存全局开关策略，开关状态：" + swd.getSwitchValue());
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
                        // Empty node data carries no event and is skipped.
                        if (data == null || data.length == 0) return;
                        String str = new String(data);
                        // The payload has the form "<event>#<cacheName>". For example,
                        // "M#orderCache" reloads orderCache's configs from its cache node and
                        // passes them to cacheModified; C does the same for cacheCreated, and D
                        // passes only the name.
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
                            // A missing system node becomes an empty policy string; for S events
                            // eventData is itself the switch JSON.
                            String policy = data == null ? "" : new String(data);
                            listener.cacheSwitched(policy, getSwitchEventData(eventData.getBytes()));
                        }
                    }
                });
    }

    /**
     * Null node data maps to null, which callers treat as no switch change.
     */
    private SwitchEventData getSwitchEventData(DataCache.NodeData nodeData) {
        return nodeData == null ? null : getSwitchEventData(nodeData.getData());
    }

    /**
     * A parse failure is logged and yields null. A switch value with ';' after its first character
     * is split there: "on;x>0" becomes value "on" and condition "x>0". A leading ';' leaves the
     * value whole.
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
     * Concatenates the configs of each child of the cache node, or returns an empty list when
     * there are none. An empty system node gives a policy whose isON is always true.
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
     * Completes each entry of the JSON array at the cache's node: names, enable flag, config key,
     * and parsed key expression. A condition is parsed only when its text is non-blank. An empty
     * node or array returns an empty list.
     */
    private List<ResultCacheConfig> getConfigsFromZK(String cacheName) throws Exception {
        CuratorZkClient client = ZkClient.getInstance().getClient();
        String path = getCacheItemPath(cacheName);

        byte[] data = client.getData(path);
        if (data == null || data.length == 0) return Collections.emptyList();
        List<ResultCacheConfig> configs = JSONArray.parseArray(new String(data), ResultCacheConfig.class);
        if (configs == null || configs.size() == 0) return Collections.emptyList();

        String sys = center;
        for (ResultCacheConfig c : configs) {
            c.setCacheName(cacheName);
            c.setSystemName(sys);
            // Stamped from the switch policy that getAllCacheConfig loaded and switch events apply.
            c.setEnable(switchPolicy.isON(cacheName));
            c.setConfigKey(calculateConfigKey(c));
            c.setExpression(expressionParser.parseExpression(c.getKeyExp()));
            String condition = c.getConditionExp();
            if (StringUtils.isNotBlank(condition))
                c.setCondition(expressionParser.parseExpression(condition));
        }
        return configs;
    }

    private static String getDynamicCachePath() { // 返回动态缓存的开关路径
        return ROOT + "/" + "dynamic"; // 动态缓存的开关根节点
    }

    /**
     * For center "crm" the event node is /aicache/dynamic/crm/event and a cache item is
     * /aicache/dynamic/crm/cache/<name>.
     */
    private String getSystemPath() {
        // 根节点路径
        return getDynamicCachePath() + "/" + center;
    }

    private String getSystemEventPath() {
        // 系统事件路径
        return getSystemPath() + "/event";
    }

    private String getSystemClientsPath() {
        // 客户端路径
        return getSystemPath() + "/clients";
    }

    private String getSystemCachePath() {
        // 缓存根路径
        return getSystemPath() + "/cache";
    }

    private String getSystemCacheServerPath() {
        // 缓存服务器信息路径
        return getSystemPath() + "/server";
    }

    public String getSystemStatsPath() {
        return getSystemPath() + "/stats";
    }

    private String getCacheItemPath(String cache) {
        // 获取缓存信息对应的路径
        return getSystemCachePath() + "/" + cache;
    }

    /**
     * Builds the key from interface name, method name and argument types, handed with "#" to
     * Utils.join.
     */
    public static String calculateConfigKey(ResultCacheConfig config) {
        return Utils.join(new Object[]{config.getInterfaceName(), config.getMethodName(), config.getArgTypes()}, "#");
    }

}
