/*
 * Watches the data of /aicache/dynamic/<center>/server and turns each value into a list of cache
 * server beans for PoolManager.buildPool under the center's name. The value is a leading field, a
 * comma-separated list of ip:port entries and an optional password, separated by '|'. A value with
 * the wrong number of fields closes the center's pool. Closing the catalog stops the data watch
 * and also closes that pool.
 */
package com.jalnovia.common.aicache.clear.tf.catalog;

import com.ai.aif.csf.zookeeper.client.utils.CommonUtils;
import com.jalnovia.appframe.ext.exeframe.cache.bo.CFG_CACHE_SERVERBean;
import com.jalnovia.appframe.ext.exeframe.cache.ivalues.ICFG_CACHE_SERVERValue;
import com.jalnovia.common.aicache.clear.tf.util.PoolManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerCatalog extends AbsCatalog {
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerCatalog.class);
    private final DataChangedEngine dataChangedEngine;
    private static final String root = "/aicache/dynamic/";
    private final String center;//把中心存起来，方便后续关闭pool目录

    public ServerCatalog(String center) {
        super(root + center + "/server");
        this.center = center;
        this.dataChangedEngine = new DataChangedEngine(super.path, this.zkClient,
                new DataChangedEngine.IDataRefresher() {
                    @Override
                    public void refresh(String path, byte[] data, boolean isInit) {
                        ServerCatalog.this.refreshData(CommonUtils.constructStrFromByte(data));
                    }
                });

    }

    @Override
    protected void initOnce() {
        this.dataChangedEngine.start();
    }

    @Override
    protected void closeOnce() {
        this.dataChangedEngine.close();
        // 当关闭比如redis监听的时候,需要把当前中心的redis连接池数据移除
        PoolManager.closePool(this.center);
    }

    /**
     * Null or empty data, and any update after close, are ignored and leave the existing pool
     * untouched.
     */
    private void refreshData(String data) {
        if (data == null || "".equals(data)) {
            return;
        }

        if (this.state.get() == State.CLOSED) {
            return;
        }
        // 数据格式: xxx|ip:port,ip:port 或 xxx|ip:port,ip:port|password
        String[] params = data.split("\\|");
        if (params.length != 2 && params.length != 3) {
            PoolManager.closePool(this.center);//当连接参数格式不对的时候，关闭连接
            return;
        }


        String serverList = params[1];
        //数组每个元素为输入的ip:port
        String serversArr[] = serverList.replace(" ", "").split(",");
        String requiredPass = null;
        if (params.length == 3) {
            requiredPass = params[2];
        }
        List<ICFG_CACHE_SERVERValue> servers = new ArrayList<ICFG_CACHE_SERVERValue>();
        for (int i = 0; i < serversArr.length; i++) {
            CFG_CACHE_SERVERBean bean = new CFG_CACHE_SERVERBean();
            String address[] = serversArr[i].split(":");
            // An entry that is not ip:port, or one invalid address, abandons the whole rebuild.
            if (address.length != 2 || !checkServer(address[0], address[1])) {//判断ip和端口合法性
                LOGGER.error("ip不符合规范，创建redis连接池失败");
                return;
            }
            bean.setServerIp(address[0]);
            // This parse cannot fail, because checkServer has already parsed the same port.
            bean.setServerPort(Long.parseLong(address[1]));
            bean.setRequirepass(requiredPass);
            servers.add(bean);
        }

        PoolManager.buildPool(this.center, servers);
    }

    private static boolean checkServer(String ip, String port) {//检查ip和端口合法性
        boolean valid = false;
        try {
            if (ip.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
                String octets[] = ip.split("\\.");
                if (Integer.parseInt(octets[0]) < 255 && Integer.parseInt(octets[1]) < 255
                        && Integer.parseInt(octets[2]) < 255 && Integer.parseInt(octets[3]) < 255)
                    valid = true;
                if (valid) {
                    Long portNumber = Long.parseLong(port);
                    valid = portNumber >= 1 && portNumber <= 65535;
                }
            } else {
                valid = false;
            }
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }
}
