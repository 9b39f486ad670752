package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of attribute selections joined with their attribute through the data store, by
 * the QBOExceAttrSelection metadata.
 */
public class QBOExceAttrSelectionEngine {

	/**
	 * Read only join; condition and parameters reach the data store as given.
	 */
	public static QBOExceAttrSelectionBean[] getBeans(String condition, Map parameter) throws Exception {
		return DataStore.getBeans(QBOExceAttrSelectionBean.class, condition, parameter);
	}
}
