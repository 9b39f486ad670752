package com.jalnovia.common.aicache.clear.log.dao.interfaces;

import com.jalnovia.common.aicache.clear.log.bo.BOCacheClearLogBean;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;

/**
 * Data access for cache clear logs: saving, archiving to history, and finding duplicates.
 */
public interface ICacheClearLogDAO {

	public BOCacheClearLogBean getBean(String primaryId) throws Exception;
	
	public void save(IBOCacheClearLogValue bean) throws Exception;

	public void saveBatch(IBOCacheClearLogValue[] beans) throws Exception;
	
	/**
	 * Copies the log into a history row stamped with the archive time; the log itself is not
	 * removed.
	 */
	public void saveToHis(IBOCacheClearLogValue bean) throws Exception;
	
	/**
	 * 根据busi_code和主键类型匹配，把跟自己logValue重复的缓存都查询出来
	 * @param logValue 重复对象，一般是需要后续处理的日志
	 * @param mod_mode 拆分数，拆分数为1的时候查询所有数据
	 * @param mod_value 拆分模值
	 * @return 所有重复的busi_id对应的缓存记录
	 * @throws Exception
	 */
	public IBOCacheClearLogValue[] getRepeatedLogByBusiId(
			IBOCacheClearLogValue logValue, Integer mod_mode, Integer mod_value) throws Exception;
	/**
	 * Matches every key column instead of only the primary type. A null key matches only empty
	 * columns, and a set key matches its own value or an empty column.
	 */
	public IBOCacheClearLogValue[] getRepeatedLogByBusiId2(
			IBOCacheClearLogValue logValue, Integer mod_mode, Integer mod_value) throws Exception;
	
	/**
	 * whereClause is a full condition with no bound parameters.
	 */
	public IBOCacheClearLogValue[] getLogs(String whereClause) throws Exception;

	void delete(IBOCacheClearLogValue bean) throws Exception;
}
