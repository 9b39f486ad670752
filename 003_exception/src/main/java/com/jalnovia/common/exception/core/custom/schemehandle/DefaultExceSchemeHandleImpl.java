/*
 * Runs the handling scheme configured for an exception. The scheme id comes from the ThrowableInfo
 * and is looked up in the cache behind ExceCacheFactory. The info is then converted to a
 * ThrowableBean and either run by the scheme in the current thread or published as JSON through
 * KafkaUtil, where KafkaExceSchemeHandle picks it up. A non-positive id or an empty cache entry
 * ends handling quietly, and a lookup failure is passed to InnerException.throwSelf.
 */
package com.jalnovia.common.exception.core.custom.schemehandle;

import com.jalnovia.common.exception.config.bean.ExceSchemeBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.core.InnerException;
import com.jalnovia.common.exception.core.ThrowableBean;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.IExceSchemeHandle;
import com.jalnovia.common.exception.core.helpers.KafkaUtil;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * 
 * 功能描述：异常处理执行方案选择默认实现类
 */
public class DefaultExceSchemeHandleImpl implements IExceSchemeHandle {
    private static final transient Log log = LogFactory
            .getLog(DefaultExceSchemeHandleImpl.class);

    @Override
    public void doHandle(ThrowableInfo info) {
        // 异常处理方案ID
        long schemeId = info.getSchemeId();
        // Zero or a negative id means no scheme is configured; for example an id of 0 returns here
        // before any cache lookup.
        if (schemeId <= 0) {
            // 异常编码未配置异常处理方案
            if (log.isDebugEnabled()) {
                log.debug("异常编码【" + info.getExceCode() + "】未配置异常处理方案。");
            }
            return;
        }
        ExceSchemeBean exceScheme = null;
        try {
            // 根据异常处理方案编号获取对应实现类
            exceScheme = ExceCacheFactory.getExceScheme(schemeId);
        }catch (Exception e) {
            InnerException.throwSelf("根据异常处理方案编号【" + schemeId
                    + "】获取异常处理方案缓存数据失败：", e);
        }
        // Reached when the lookup completed but the cache held no scheme for this id; nothing is
        // run.
        if (exceScheme == null) {
            log.error("根据异常处理方案编号【" + schemeId + "】获取异常处理方案为空。");
            return;
        }
        if (log.isDebugEnabled()) {
            String className = exceScheme.getScheme().getClass().getName();
            log.debug("根据异常处理方案编号【" + schemeId + "】获取异常处理方案实现类："
                    + className + ",处理方式：" + exceScheme.getSchemeType());
        }
        // 转为ThrowableBean
        ThrowableBean bean = info.toBean();
        // Only type 1 runs synchronously; every other type value, including 0, is sent to Kafka
        // instead.
        if (exceScheme.getSchemeType() == 1) {
            // 同步处理方案
            exceScheme.getScheme().execute(bean);
        } else {
            // 离线处理方案，发送至kafka
            JSONObject beanObj = JSONObject.fromObject(bean);
            if (log.isDebugEnabled()) {
                log.debug("异常离线处理消息：" + beanObj.toString());
            }
            // ExceConsumer later parses this JSON text back into a ThrowableBean, so the bean's
            // fields must survive the fromObject and toBean round trip.
            KafkaUtil.sendMsg(beanObj.toString());
        }
    }
}
