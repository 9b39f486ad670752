package com.jalnovia.common.exception.config.helpers;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能：数组工具类
 */
public class ArrayUtil {

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isNotEmpty(Object[] array) {
		return !isEmpty(array);
	}

	/**
	 * Replaces, in place, every List value of the map by an array of componentType holding its
	 * elements, so that callers can cast the value to componentType[].
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void converterArray(Map map, Class componentType) {
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			// Non-List values, null ones too, are left as they are.
			if (entry.getValue() instanceof List) {
				List list = (List) entry.getValue();
				// A primitive componentType fails the Object[] cast, and an element of another
				// type raises ArrayStoreException; setValue while iterating the entry set is
				// allowed.
				entry.setValue(list.toArray((Object[]) Array.newInstance(componentType, list.size())));
			}
		}
	}
}
