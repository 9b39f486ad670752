/*
 * Groups string constants in nested interfaces, whose fields are implicitly public static final:
 * data state codes, attribute codes, a separator symbol, cache key names, and a property key with
 * a properties file name.
 */
package com.jalnovia.common.exception.config;

public interface ConfigConst {

    interface DataState {
        String U = "U"; //有效
        String E = "E"; //无效
        String D = "D"; //已删除
    }

    //配置属性编码
    interface ExceAttrCode {
        /**
         * ExceClassBean.initial passes these values to getAttr, so a stored attribute code must
         * equal one of them exactly to have any effect.
         */
        String EXCE_CODE_SELECTION = "EXCE_CODE_SELECTION";  //异常编码
        String EXCE_PARAM_INITIAL = "EXCE_PARAM_INITIAL";  //异常参数
        String BUSI_REASON_SELECTION = "BUSI_REASON_SELECTION";  //业务原因
        String EXCE_REASON_SELECTION = "EXCE_REASON_SELECTION";  //异常原因
        String EXCE_LOGGING = "EXCE_LOGGING";  //日志处理
        String EXCE_SCHEME_HANDLE = "EXCE_SCHEME_HANDLE";  //异常方案处理
        String EXCE_REASON_TEMPLATE = "EXCE_REASON_TEMPLATE";  //异常原因模板
    }

    interface Symbol {
        String UNDERLINE = "_";
    }

    //缓存数据K-V
    interface CacheKey {
        String EXCE_TYPE = "EXCE_TYPE";
        String EXCE_MATCH = "EXCE_MATCH";
        String EXCE_CLASS = "EXCE_CLASS";
        String EXCE_DEFINE = "EXCE_DEFINE";
        String EXCE_SCHEME = "EXCE_SCHEME";
        String EXCE_PARAM = "EXCE_PARAM";
    }

    //同步缓存配置
    interface CacheConfigKey {
        String KEY_EXCE_DEFINE = "ai.exce.cache.sync.define.class";
        String CONFIG_FILE = "AiExceCacheSync.properties";
    }
}
