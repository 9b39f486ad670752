package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.config.ivalues.IBOExceDefineValue;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Reads and writes the rows of exception definitions through the data store, by the BOExceDefine
 * metadata.
 */
public class BOExceDefineEngine {

	public static BOExceDefineBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceDefineBean.class, condition, parameter);
	}

	/**
	 * A new id drawn for this bean's S_TYPE.
	 */
	public static BigDecimal getNewId() throws Exception {
		return DataStore.getNewId(BOExceDefineBean.S_TYPE);
	}

	public static void save(IBOExceDefineValue value) throws Exception {
		DataStore.save(value);
	}

	/**
	 * All rows go in one batch save, not one save per row.
	 */
	public static void save(IBOExceDefineValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
