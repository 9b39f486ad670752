package com.jalnovia.common.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON binding through fastjson; field generics, such as a Map of beans, are honoured.
 */
public class JsonUtil {

	/**
	 * Takes the type first, the reverse of fastjson's argument order.
	 */
	public static <T> T fromJson(Class<T> type, String json) {
		return JSON.parseObject(json, type);
	}

	public static String toJson(Object value) {
		return JSON.toJSONString(value);
	}
}
