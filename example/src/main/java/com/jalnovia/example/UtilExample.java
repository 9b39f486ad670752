package com.jalnovia.example;

import com.jalnovia.common.util.SimpleMap;
import com.jalnovia.common.util.converter.Converters;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Start of 004_util: runs each job of the library once and prints what it gives.
 */
public class UtilExample {

	public static void main(String[] args) throws Exception {
		Converters converters = Converters.getInstance();
		print("\"42\" -> int", converters.convertTo("42", int.class));
		print("\"2024-03-01 10:20:30\" -> Date", converters.convertTo("2024-03-01 10:20:30", Date.class));
		print("Timestamp -> String", converters.convertTo(new Timestamp(TimeUnit.DAYS.toMillis(19000)), String.class));
		print("\"on\" -> boolean", converters.convertTo("on", boolean.class));
		print("\"SECONDS\" -> TimeUnit", converters.convertTo("SECONDS", TimeUnit.class));
		print("\"1,2,3\" -> Long[]", Arrays.toString(converters.convertTo("1,2,3", Long[].class)));
		print("[a, b] -> String", converters.convertTo(Arrays.asList("a", "b"), String.class));
		print("{\"k\":1} -> Map", converters.convertTo("{\"k\":1}", Map.class));
		print("\"[4,5]\" -> List", converters.convertTo("[4,5]", List.class));
		try {
			converters.convertTo("abc", int.class);
		} catch (RuntimeException e) {
			print("\"abc\" -> int", e.getClass().getSimpleName() + ": " + e.getMessage());
		}

		SimpleMap map = new SimpleMap("count", "7");
		map.add("ids", "1").add("ids", "2");
		print("SimpleMap getInt(count)", map.getInt("count"));
		print("SimpleMap getList(ids, Integer)", map.getList("ids", Integer.class));
	}

	private static void print(String what, Object value) {
		System.out.println(what + " = " + value);
	}
}
