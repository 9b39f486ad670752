package com.ai.appframe2.web;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the outside framework's request helpers: a request parameter as a string or a
 * number; a missing or empty number is 0.
 */
public class HttpUtil {

	public static String getAsString(HttpServletRequest request, String name) {
		return request.getParameter(name);
	}

	public static long getAsLong(HttpServletRequest request, String name) {
		String value = request.getParameter(name);
		return value == null || value.trim().length() == 0 ? 0 : Long.parseLong(value.trim());
	}

	public static int getAsInt(HttpServletRequest request, String name) {
		String value = request.getParameter(name);
		return value == null || value.trim().length() == 0 ? 0 : Integer.parseInt(value.trim());
	}
}
