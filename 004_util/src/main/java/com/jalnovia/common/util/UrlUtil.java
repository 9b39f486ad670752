package com.jalnovia.common.util;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class UrlUtil {

	/**
	 * k=v pairs joined by '&' in the map's order, not encoded.
	 */
	public static String serialize(Map<String, ?> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			// Neither keys nor values are encoded, and a null value gives "null".
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * A UTF-8 URL-encoded query string with one k=v pair per value.
	 */
	public static String serializeWithEncode(Map<String, ? extends List<?>> params) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, ? extends List<?>> entry : params.entrySet()) {
				// An empty list adds nothing for its key; a null element gives "null".
				for (Object value : entry.getValue()) {
					if (sb.length() > 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
				}
			}
		} catch (Exception e) {
			// UTF-8 is always supported, so this catches little beyond a null key.
			throw ExceptionUtil.toRuntimeException(e);
		}
		return sb.toString();
	}
}
