package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of exception class attributes through the data store, by the BOExceAttr metadata.
 */
public class BOExceAttrEngine {

	/**
	 * Condition and parameters go to the data store as given, with no added filter.
	 */
	public static BOExceAttrBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceAttrBean.class, condition, parameter);
	}
}
