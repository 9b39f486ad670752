package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.config.ivalues.IBOExceAttrSelectionValue;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Reads and writes the rows of attribute selections of exception classes through the data store,
 * by the BOExceAttrSelection metadata.
 */
public class BOExceAttrSelectionEngine {

	public static BOExceAttrSelectionBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceAttrSelectionBean.class, condition, parameter);
	}

	/**
	 * A new id drawn for this bean's S_TYPE.
	 */
	public static BigDecimal getNewId() throws Exception {
		return DataStore.getNewId(BOExceAttrSelectionBean.S_TYPE);
	}

	public static void save(IBOExceAttrSelectionValue value) throws Exception {
		DataStore.save(value);
	}

	/**
	 * All rows go in one batch save, not one save per row.
	 */
	public static void save(IBOExceAttrSelectionValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
