package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.config.ivalues.IBOExceClassValue;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Reads and writes the rows of exception classes through the data store, by the BOExceClass
 * metadata.
 */
public class BOExceClassEngine {

	public static BOExceClassBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceClassBean.class, condition, parameter);
	}

	/**
	 * A new id drawn for this bean's S_TYPE.
	 */
	public static BigDecimal getNewId() throws Exception {
		return DataStore.getNewId(BOExceClassBean.S_TYPE);
	}

	public static void save(IBOExceClassValue value) throws Exception {
		DataStore.save(value);
	}

	/**
	 * All rows go in one batch save, not one save per row.
	 */
	public static void save(IBOExceClassValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
