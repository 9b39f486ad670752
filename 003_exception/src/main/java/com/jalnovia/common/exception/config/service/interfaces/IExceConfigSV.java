/*
 * Declares exception-configuration operations that build module and class trees as arrays of raw
 * Maps and that save or delete reason relations, schemes and definitions. The save methods take
 * each field as a separate argument rather than as a value object.
 */
package com.jalnovia.common.exception.config.service.interfaces;

import java.util.Map;

public interface IExceConfigSV {
    
    public Map[] builderModuleTree(int moduleType,long moduleId) throws Exception;

    public void saveReasonRelat(long relatId,String exceCode,String channelId,String busiCode,String servCode,String exceReason,String state) throws Exception;
    
    public void deleteReasonRelat(String relatIds) throws Exception;
    
    public void saveExceScheme(long schemeId,String schemeName,String schemeClass,int schemeType,String state,String remarks) throws Exception;
    
    public void deleteExceScheme(String schemeIds) throws Exception;
    
    public void saveExceDefine(int operType,long moduleId,String classCode,String exceCode,String exceName,String exceReason,long schemeId,String state) throws Exception;

    public void deleteExceDefine(String exceCodes) throws Exception;
    
    public Map[] builderClassTree(String classCode) throws Exception;
    
    
}
