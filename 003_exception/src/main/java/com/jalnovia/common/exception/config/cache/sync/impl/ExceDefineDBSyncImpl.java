/*
 * Reads every exception definition returned by the query service and copies its code, reason,
 * module, scheme and name into an ExceDefineBean. Each bean is stored under a key that
 * StringUtils.getCacheKey builds from the prefix EXCE_DEFINE and the exception code. The database
 * is read afresh on each call, and nothing is kept between calls.
 */
package com.jalnovia.common.exception.config.cache.sync.impl;

import com.ai.appframe2.service.ServiceFactory;
import com.jalnovia.common.exception.config.bean.ExceDefineBean;
import com.jalnovia.common.exception.config.cache.sync.IExceCacheSync;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;

import java.util.HashMap;

public class ExceDefineDBSyncImpl implements IExceCacheSync {
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public HashMap getExceDefine() throws Exception
    {
        HashMap cacheMap = new HashMap();
        IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory.getService(IExceQrySV.class);
        
        IBOExceDefineValue[] exceDefines = exceQrySV.queryExceDefines(null, -1L, null, null, "U");
        for(IBOExceDefineValue exceDefine : exceDefines)
        {
            ExceDefineBean exceDefineBean = new ExceDefineBean();
            exceDefineBean.setExceCode(exceDefine.getExceCode());
            exceDefineBean.setExceReason(exceDefine.getExceReason());
            exceDefineBean.setModuleId(exceDefine.getModuleId());
            exceDefineBean.setSchemeId(exceDefine.getSchemeId());
            exceDefineBean.setExceName(exceDefine.getExceName());
            
            String cacheKey = StringUtils.getCacheKey(new String[]{"EXCE_DEFINE", exceDefine.getExceCode()});
            // Two definitions with the same code produce the same key, so the later one in the
            // query result replaces the earlier one.
            cacheMap.put(cacheKey, exceDefineBean);
        }
        return cacheMap;
    }
}
