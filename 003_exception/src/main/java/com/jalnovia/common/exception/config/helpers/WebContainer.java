package com.jalnovia.common.exception.config.helpers;

import com.ai.appframe2.common.DataStructInterface;
import com.ai.appframe2.web.HttpUtil;
import com.ai.appframe2.web.json.JsonUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One page of a paged list answer, written as JSON {"total": n, "rows": [...]}. The page is asked
 * for with the request parameters page (from 1) and rows (its size); without them every row is on
 * it, and the start and end index are -1.
 */
public class WebContainer {

	private final int total;
	private int startIndex = -1;
	private int endIndex = -1;
	private final List<Map> rows = new ArrayList<Map>();

	public WebContainer(HttpServletRequest request, int total) {
		this.total = total;
		int page = HttpUtil.getAsInt(request, "page");
		int size = HttpUtil.getAsInt(request, "rows");
		// A page or rows that is not positive leaves both indexes at -1, which the engines'
		// getBeans reads as every row.
		if (page > 0 && size > 0) {
			// Page 3 of size 10 is rows 21 to 30.
			startIndex = (page - 1) * size + 1;
			endIndex = page * size;
		}
	}

	/** The number of the page's first row, counted from 1. */
	public int getStartIndex() {
		return startIndex;
	}

	/** The number of the page's last row, counted from 1. */
	public int getEndIndex() {
		return endIndex;
	}

	public void putResultBO(DataStructInterface bo) {
		rows.add(bo.getProperties());
	}

	public void printJsonToResponse(HttpServletResponse response) throws IOException {
		Map result = new HashMap();
		// total is the count given to the constructor, not rows.size(), so it counts the rows of
		// every page.
		result.put("total", total);
		result.put("rows", rows);
		print(response, result);
	}

	public static void printResultToResponse(HttpServletResponse response, Map result) throws IOException {
		print(response, result);
	}

	private static void print(HttpServletResponse response, Map result) throws IOException {
		// Set before getWriter so the writer encodes UTF-8.
		response.setContentType("application/json;charset=UTF-8");
		PrintWriter pw = response.getWriter();
		pw.print(JsonUtil.getJsonFromMap(result));
		// Closing the writer ends the response.
		pw.close();
	}
}
