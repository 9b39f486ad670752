package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of exception types through the data store, by the BOExceType metadata.
 */
public class BOExceTypeEngine {

	/**
	 * Condition and parameters reach the data store as given.
	 */
	public static BOExceTypeBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceTypeBean.class, condition, parameter);
	}
}
