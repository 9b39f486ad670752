package com.jalnovia.common.aicache.clear.log.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.aicache.clear.log.ivalues.IBOCacheClearLogValue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes cache clear log rows through the data store, by the BOCacheClearLog metadata.
 */
public class BOCacheClearLogEngine {

	/**
	 * The log with this id, or null when there is none.
	 */
	public static BOCacheClearLogBean getBean(String id) throws Exception {
		// Binds the named parameter :id in the condition below.
		HashMap param = new HashMap();
		param.put("id", id);
		// The id is bound, not pasted into the SQL text.
		BOCacheClearLogBean[] beans = getBeans(IBOCacheClearLogValue.S_Id + " = :id", param);
		// If several rows match, only the first is returned.
		return beans.length == 0 ? null : beans[0];
	}

	public static BOCacheClearLogBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOCacheClearLogBean.class, condition, parameter);
	}

	public static BigDecimal getNewId() throws Exception {
		// Ids come from the log type's metadata.
		return DataStore.getNewId(BOCacheClearLogBean.S_TYPE);
	}

	public static void save(IBOCacheClearLogValue value) throws Exception {
		DataStore.save(value);
	}

	public static void saveBatch(IBOCacheClearLogValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
