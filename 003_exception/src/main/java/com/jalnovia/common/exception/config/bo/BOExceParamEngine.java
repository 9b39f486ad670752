package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of message parameters through the data store, by the BOExceParam metadata.
 */
public class BOExceParamEngine {

	/**
	 * Condition and parameters reach the data store as given.
	 */
	public static BOExceParamBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceParamBean.class, condition, parameter);
	}
}
