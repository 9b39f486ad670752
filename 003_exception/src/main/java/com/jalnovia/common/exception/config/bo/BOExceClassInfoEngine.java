package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of exception classes joined with their default definition and type through the
 * data store, by the BOExceClassInfo metadata.
 */
public class BOExceClassInfoEngine {

	/**
	 * Read only: this joined view has no save or id here; condition and parameters pass as given.
	 */
	public static BOExceClassInfoBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(BOExceClassInfoBean.class, condition, parameter);
	}
}
