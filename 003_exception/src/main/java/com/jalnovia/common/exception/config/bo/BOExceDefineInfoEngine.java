package com.jalnovia.common.exception.config.bo;

import com.ai.appframe2.bo.DataStore;

import java.util.Map;

/**
 * Reads the rows of exception definitions joined with class, type, module and scheme through the
 * data store, by the BOExceDefineInfo metadata.
 */
public class BOExceDefineInfoEngine {

	/**
	 * Rows start to end of the condition's rows, counted from 1; all of them when either is
	 * negative. Every column is read, whatever cols and isShowFK say.
	 */
	public static BOExceDefineInfoBean[] getBeans(String[] cols, String condition, Map parameter, int start, int end, boolean isShowFK) throws Exception {
		return DataStore.getBeans(BOExceDefineInfoBean.class, condition, parameter, start, end);
	}

	/**
	 * Counts the same condition without paging; give it what getBeans gets so a page's total
	 * matches its rows.
	 */
	public static int getBeansCount(String condition, Map parameter) throws Exception {
		return DataStore.getBeansCount(BOExceDefineInfoBean.class, condition, parameter);
	}
}
