package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of message match rules through the data store, by the BOExceMatch metadata.
 */
public class BOExceMatchEngine {

	/**
	 * Condition and parameters reach the data store as given.
	 */
	public static BOExceMatchBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceMatchBean.class, condition, parameter);
	}
}
