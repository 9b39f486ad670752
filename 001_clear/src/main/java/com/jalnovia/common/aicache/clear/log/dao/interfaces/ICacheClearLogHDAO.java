/*
 * Contract for writing history rows of the cache clear log: single and batch saves, and deletion
 * of one row.
 */
package com.jalnovia.common.aicache.clear.log.dao.interfaces;

import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogHValue;

public interface ICacheClearLogHDAO {
	public void save(IBOCacheClearLogHValue bean) throws Exception;

	public void saveBatch(IBOCacheClearLogHValue[] beans) throws Exception;

	public void delete(IBOCacheClearLogHValue bean) throws Exception;
}
