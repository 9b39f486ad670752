package com.ai.appframe2.web.json;

import com.ai.appframe2.bo.DataContainer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside framework's JSON helpers, on fastjson; a row bean is written as the
 * object of its column values.
 */
public class JsonUtil {

	public static List getListFromJsArray(String json) {
		return JSON.parseArray(json);
	}

	public static String getJsonFromList(Object[] list) {
		JSONArray array = new JSONArray();
		for (Object o : list) {
			array.add(o instanceof DataContainer ? ((DataContainer) o).getProperties() : o);
		}
		return array.toJSONString();
	}

	public static String getJsonFromMap(Map map) {
		return JSON.toJSONString(map);
	}
}
