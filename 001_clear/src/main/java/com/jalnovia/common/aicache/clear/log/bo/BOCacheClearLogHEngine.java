package com.jalnovia.common.aicache.clear.log.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogHValue;

import java.math.BigDecimal;

/**
 * Writes cache clear log history rows through the data store, by the BOCacheClearLogH metadata.
 */
public class BOCacheClearLogHEngine {

	public static BigDecimal getNewId() throws Exception {
		// Ids come from the history type, not from the log type.
		return DataStore.getNewId(BOCacheClearLogHBean.S_TYPE);
	}

	public static void save(IBOCacheClearLogHValue value) throws Exception {
		DataStore.save(value);
	}

	public static void saveBatch(IBOCacheClearLogHValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
