package com.jalnovia.common.util.http;

import com.github.kevinsawicki.http.HttpRequest;

/**
 * Result of an HTTP exchange. The exchange is finished in the constructor, so a failure to
 * connect or read surfaces to HttpRequester, which turns it into a null response.
 */
public class Response {

	private final int code;
	private final String body;

	/**
	 * Code and body are both read here, so the getters never touch the connection again.
	 */
	public Response(HttpRequest request) {
		this.code = request.code();
		this.body = request.body();
	}

	public int getCode() {
		return code;
	}

	public String getBody() {
		return body;
	}
}
