/*
 * Runs HttpRequester against a local echo server whose 201 reply joins the request's method,
 * query, Cookie, X-Token, Content-Type and body with |, so each test can compare exactly what was
 * sent.
 */
package com.jalnovia.common.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequesterTest {

	private HttpServer server;
	private String url;

	/**
	 * Echoes the method, the query, the Cookie and X-Token headers, the content type and the body.
	 */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = exchange.getRequestBody();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				// An absent query or header prints as "null" in the reply.
				String reply = exchange.getRequestMethod() + "|" + exchange.getRequestURI().getRawQuery() + "|"
						+ exchange.getRequestHeaders().getFirst("Cookie") + "|"
						+ exchange.getRequestHeaders().getFirst("X-Token") + "|"
						+ exchange.getRequestHeaders().getFirst("Content-Type") + "|" + body.toString("UTF-8");
				byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(201, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getAndPostSendParamsHeadersCookiesAndBody() {
		// putUrlParam sets q and addUrlParam adds a second value; both are joined to the query
		// already in the url.
		Response get = HttpRequester.create().setUrl(url + "?a=1").putUrlParam("q", "x y").addUrlParam("q", "z")
				.putHeader("X-Token", 7).putCookie("sid", "abc").get();
		assertEquals(201, get.getCode());
		// The space is sent as +, the number header as "7", and the GET has no content type and no
		// body.
		assertEquals("GET|a=1&q=x+y&q=z|sid=abc|7|null|", get.getBody());

		Response form = HttpRequester.create().setUrl(url).putFormParam("name", Arrays.asList("a", "b")).post();
		// A list value repeats the form name, and the form gets a UTF-8 form content type; the
		// empty field is a Cookie header sent with no cookies set.
		assertEquals("POST|null||null|application/x-www-form-urlencoded; charset=UTF-8|name=a&name=b",
				form.getBody());

		Response data = HttpRequester.create().setUrl(url).setPostData("{\"k\":1}").put();
		// Raw post data is sent as is, with no content type.
		assertEquals("PUT|null||null|null|{\"k\":1}", data.getBody());
	}

	@Test
	public void filesMakeTheRequestMultipart() throws Exception {
		File file = File.createTempFile("upload", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "file content".getBytes(StandardCharsets.UTF_8));
		String body = HttpRequester.create().setUrl(url).putFormParam("title", "t1").putFile("doc", file).post()
				.getBody();
		// Adding a file switches the body to multipart with a boundary, and each part's header is
		// separated from its value by CRLF lines.
		assertTrue(body, body.startsWith("POST|null||null|multipart/form-data; boundary="));
		assertTrue(body, body.contains("name=\"title\"\r\n\r\nt1\r\n"));
		assertTrue(body, body.contains("name=\"doc\"; filename=\"" + file.getName() + "\""));
		assertTrue(body, body.contains("file content"));
	}

	@Test
	public void failureGivesNullResponse() {
		server.stop(0);
		// The stopped server makes the exchange fail, which gives null; a request with no url also
		// gives null.
		assertNull(HttpRequester.create().setUrl(url).setTimeout(2000).get());
		assertNull(HttpRequester.create().get());
	}
}
