package com.jalnovia.common.util.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cookies sent with a request; toString gives the Cookie header value "a=1; b=2".
 */
public class Cookie {

	/**
	 * Insertion order sets header order; setting a key again replaces its value but keeps its
	 * first place.
	 */
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public Cookie set(String key, String value) {
		values.put(key, value);
		return this;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append("; ");
			}
			// Keys and values go out exactly as given, with no quoting or encoding.
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}
}
