package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.config.ivalues.IBOExceSchemeValue;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Reads and writes the rows of handling schemes through the data store, by the BOExceScheme
 * metadata.
 */
public class BOExceSchemeEngine {

	/**
	 * Rows start to end of the condition's rows, counted from 1; all of them when either is
	 * negative. Every column is read, whatever cols and isShowFK say.
	 */
	public static BOExceSchemeBean[] getBeans(String[] cols, String condition, Map parameter, int start, int end, boolean isShowFK) throws Exception {
		return DataStore.getBeans(BOExceSchemeBean.class, condition, parameter, start, end);
	}

	/**
	 * Unpaged count of the condition's rows; pass what getBeans gets so the total matches the
	 * pages.
	 */
	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return DataStore.getBeansCount(BOExceSchemeBean.class, condition, parameter);
	}

	/**
	 * A new id drawn for this bean's S_TYPE.
	 */
	public static BigDecimal getNewId() throws Exception {
		return DataStore.getNewId(BOExceSchemeBean.S_TYPE);
	}

	public static void save(IBOExceSchemeValue value) throws Exception {
		DataStore.save(value);
	}

	/**
	 * One batch save for the whole array.
	 */
	public static void save(IBOExceSchemeValue[] values) throws Exception {
		DataStore.saveBatch(values);
	}
}
