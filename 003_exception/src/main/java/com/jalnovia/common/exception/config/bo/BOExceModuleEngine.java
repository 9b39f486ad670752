package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of owning modules through the data store, by the BOExceModule metadata.
 */
public class BOExceModuleEngine {

	/**
	 * Condition and parameters reach the data store as given.
	 */
	public static BOExceModuleBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceModuleBean.class, condition, parameter);
	}
}
