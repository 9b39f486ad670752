/*
 * Builds the exception type cache by reading type records through the query service and creating
 * each record's configured match class by reflection. The resulting ExceTypeBean objects go into
 * one list, stored under the key EXCE_TYPE. The framework's cache base class calls getData to fill
 * the cache, and the returned map is its content. A record whose match class is empty or cannot be
 * created is logged at debug level and left out.
 */
package com.jalnovia.common.exception.config.cache.impl;

import com.ai.appframe2.complex.cache.impl.AbstractCache;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.appframe2.util.StringUtils;
import com.jalnovia.common.exception.config.bean.ExceTypeBean;
import com.jalnovia.common.exception.config.helpers.ArrayUtil;
import com.jalnovia.common.exception.config.ivalues.IBOExceTypeValue;
import com.jalnovia.common.exception.config.service.interfaces.IExceQrySV;
import com.jalnovia.common.exception.core.match.IMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceTypeCache extends AbstractCache{
    private static transient Log log = LogFactory.getLog(ExceTypeCache.class);  
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public HashMap getData() throws Exception{
        if(log.isDebugEnabled())
        {
            log.debug("【exception】【cache】【异常分类】初始化异常分类数据...");
        }
        
        HashMap cacheMap = new HashMap();
        
        IExceQrySV exceQrySV = (IExceQrySV) ServiceFactory.getService(IExceQrySV.class);
        IBOExceTypeValue[] exceTypes = exceQrySV.queryExceTypes(null, "U");
        List exceTypeList = new ArrayList();
        for(IBOExceTypeValue exceType : exceTypes)
        {
            ExceTypeBean exceTypeBean = new ExceTypeBean();
            exceTypeBean.setTypeCode(exceType.getExceTypeCode());
            String classImpl = exceType.getMatchClassImpl();
            exceTypeBean.setMatchClass(classImpl);
            IMatch match =null;
            // A blank class name skips the record entirely, so a type without a matcher never
            // reaches the cache.
            if(StringUtils.isEmptyString(classImpl))
            {
                if(log.isDebugEnabled()){
                    log.debug("异常类型编码【"+ exceType.getExceTypeCode() +"】配置匹配实现类为空.");
                }
                continue;
            }else
            {
                Class clazz;
                try {
                    clazz = Class.forName(classImpl);
                    // newInstance needs a public no-argument constructor. A missing class, a
                    // failing constructor, or a class that is not an IMatch each throw an
                    // Exception subtype and land in the catch below.
                    match = (IMatch) clazz.newInstance();    
                    exceTypeBean.setMatch(match);
                } catch (Exception e) {
                    if(log.isDebugEnabled()){
                        log.debug("异常类型编码【"+ exceType.getExceTypeCode() +"】对应匹配实现类【"+ classImpl +"】实例化失败：", e);
                    }

                    continue;
                }  
            }
            
            exceTypeList.add(exceTypeBean);
            // The same list object is put under EXCE_TYPE on each pass, so the map ends with one
            // entry holding every bean. If no record succeeds, the key is never added.
            cacheMap.put("EXCE_TYPE", exceTypeList);
        }
        
        // Runs only after the loop has finished, so it sees the complete EXCE_TYPE list rather
        // than a partial one.
        ArrayUtil.converterArray(cacheMap,ExceTypeBean.class);
        
        if(log.isDebugEnabled())
        {
            log.debug("【exception】【cache】【异常处理分类】初始化加载的异常分类缓存数据条数为："+ cacheMap.keySet().size());
        }
        return cacheMap;
    }
}
