/*
 * Service contract for cache-clear logs. It covers lookup by id, single and batch saves that
 * filter repeated records, copying to history, deletion, removing logs that repeat another log's
 * business key into history, and queries by SQL.
 */
package com.jalnovia.common.aicache.clear.log.service.interfaces;

import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;

public interface ICacheClearLogSV
{
	
	BOCacheClearLogBean getBean(String id) throws Exception;
	
	void save(IBOCacheClearLogValue logValue) throws Exception;
    /**
     * 批量保存的日志,本方法已经处理了重复的日志
     * @param logValues
     * @throws Exception
     */
	void saveBatch(IBOCacheClearLogValue[] logValues) throws Exception;
    
    void saveToHis(IBOCacheClearLogValue logValue) throws Exception;
   
    void delete(IBOCacheClearLogValue logValue) throws Exception;
    /**
     * 删除与该日志业务主键重复的日志，并保存到历史表
     */
    void deleteBatchByBusiId(IBOCacheClearLogValue logValue,Integer mod_mode,Integer mod_value)throws Exception;
    /**
     * Same outcome as deleteBatchByBusiId, but the lookup uses the DAO's second query. The history
     * remark lists every id set on the given log.
     */
    void deleteBatchByBusiId2(IBOCacheClearLogValue logValue,Integer mod_mode,Integer mod_value)throws Exception;
    
    IBOCacheClearLogValue[] getLogs(String sql) throws Exception;
    

}
