/*
 * Calls the utilities one after another and prints each result. The steps are independent except
 * where one value carries forward: the signed Response feeds the validator, and one array is
 * shared by both guard callables. The local HTTP server is stopped and the temporary queue cleared
 * before the next step.
 */
package com.jalnovia.example;

import com.jalnovia.common.util.Callback;
import com.jalnovia.common.util.Codec;
import com.jalnovia.common.util.SimpleMap;
import com.jalnovia.common.util.ThreadLocalUtil;
import com.jalnovia.common.util.ThreadUtil;
import com.jalnovia.common.util.ZBusQueue;
import com.jalnovia.common.util.cache.CacheGuard;
import com.jalnovia.common.util.cache.InMemoryGuard;
import com.jalnovia.common.util.converter.Converters;
import com.jalnovia.common.util.generator.MemoryMillisLongGenerator;
import com.jalnovia.common.util.http.HttpRequester;
import com.jalnovia.common.util.http.Response;
import com.jalnovia.common.util.policy.RoundRobinPolicy;
import com.jalnovia.common.util.sign.SignValidator;
import com.jalnovia.common.util.sign.Signer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Start of 004_util: runs each job of the library once and prints what it gives.
 */
public class UtilExample {

	public static void main(String[] args) throws Exception {
		Converters converters = Converters.getInstance();
		print("\"42\" -> int", converters.convertTo("42", int.class));
		print("\"2024-03-01 10:20:30\" -> Date", converters.convertTo("2024-03-01 10:20:30", Date.class));
		// The timestamp is 19000 days after the epoch, 19000 × 86400000 = 1641600000000 ms.
		print("Timestamp -> String", converters.convertTo(new Timestamp(TimeUnit.DAYS.toMillis(19000)), String.class));
		print("\"on\" -> boolean", converters.convertTo("on", boolean.class));
		print("\"SECONDS\" -> TimeUnit", converters.convertTo("SECONDS", TimeUnit.class));
		print("\"1,2,3\" -> Long[]", Arrays.toString(converters.convertTo("1,2,3", Long[].class)));
		print("[a, b] -> String", converters.convertTo(Arrays.asList("a", "b"), String.class));
		print("{\"k\":1} -> Map", converters.convertTo("{\"k\":1}", Map.class));
		print("\"[4,5]\" -> List", converters.convertTo("[4,5]", List.class));
		// Only a RuntimeException is caught, and its simple class name and message are printed in
		// place of a value.
		try {
			converters.convertTo("abc", int.class);
		} catch (RuntimeException e) {
			print("\"abc\" -> int", e.getClass().getSimpleName() + ": " + e.getMessage());
		}

		SimpleMap map = new SimpleMap("count", "7");
		// add returns the map so calls chain, and "ids" ends up with two values.
		map.add("ids", "1").add("ids", "2");
		print("SimpleMap getInt(count)", map.getInt("count"));
		print("SimpleMap getList(ids, Integer)", map.getList("ids", Integer.class));

		Signer.Response signed = Signer.create().setAccessKey("app").setAccessSecret("secret").putData("amount", "10")
				.sign();
		print("Signer headers", signed.getHeaders());
		// The validator takes the authorization and timestamp from the signed response, the same
		// secret and a 60000 ms maximum interval.
		SignValidator validator = SignValidator.create().setAuthorization(signed.getAuthorization())
				.setTimestamp(signed.getTimestamp()).setAccessSecret("secret").setMaxIntervalMill(60000);
		print("SignValidator with the signed data", validator.putData("amount", "10").validate());
		// The same validator is reused with amount "11" against a signature made over "10".
		print("SignValidator with changed data", validator.putData("amount", "11").validate());

		CacheGuard<String, String> guard = new CacheGuard<String, String>(new InMemoryGuard(60000));
		// A one-element array lets both anonymous callables read and write the cache, since
		// captured locals must be effectively final.
		final String[] cache = { null };
		// The first callable reads the cache, which is null at first. The second builds a value
		// and stores it in the array.
		print("CacheGuard getOrPut", guard.getOrPut(5, "key", new Callable<String>() {
			@Override
			public String call() {
				return cache[0];
			}
		}, new Callable<String>() {
			@Override
			public String call() {
				return cache[0] = "built at " + new Date();
			}
		}));

		RoundRobinPolicy<String> policy = new RoundRobinPolicy<String>(Arrays.asList("node1", "node2", "node3"));
		// Four selects over three nodes, so at least one node is picked twice.
		print("RoundRobinPolicy select x4", Arrays.asList(policy.select(), policy.select(), policy.select(), policy.select()));

		// Port 0 lets the system pick a free port, read back through getAddress().getPort().
		// Backlog 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hello", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// Echoes the raw query, so a request with ?name=world gets "hello name=world". A
				// request with no query gets "hello null".
				byte[] body = ("hello " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
				// The length must be sent before the body is written.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		Response response = HttpRequester.create().setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/hello")
				.putUrlParam("name", "world").get();
		print("HttpRequester get", response.getCode() + " " + response.getBody());
		// stop(0) stops the server without waiting for open exchanges.
		server.stop(0);

		MemoryMillisLongGenerator generator = new MemoryMillisLongGenerator();
		print("MemoryMillisLongGenerator next x3", Arrays.asList(generator.next(), generator.next(), generator.next()));

		// The queue lives in a new temporary directory, and its codec turns strings into UTF-8
		// bytes and back.
		ZBusQueue<String> queue = ZBusQueue.createWithDir(Files.createTempDirectory("zbus").toString(), "demo",
				new Codec<String, byte[]>() {
					@Override
					public byte[] encode(String src) {
						return src.getBytes(StandardCharsets.UTF_8);
					}

					@Override
					public String decode(byte[] data) {
						return new String(data, StandardCharsets.UTF_8);
					}
				});
		queue.addAll(Arrays.asList("first", "second"));
		print("ZBusQueue size", queue.size());
		// One count per queued item. await gives up after 10 s and the run goes on either way.
		final CountDownLatch taken = new CountDownLatch(2);
		queue.take(new Callback<String>() {
			@Override
			public void invoke(String value) {
				print("ZBusQueue took", value);
				taken.countDown();
			}
		});
		taken.await(10, TimeUnit.SECONDS);
		queue.clear();

		ThreadLocalUtil.set("who", "main");
		// join waits for the other thread, so its print always comes before main's own read below.
		ThreadUtil.startThread(new Runnable() {
			@Override
			public void run() {
				print("ThreadLocalUtil in another thread", ThreadLocalUtil.get("who"));
			}
		}).join();
		print("ThreadLocalUtil in main", ThreadLocalUtil.get("who"));
	}

	private static void print(String what, Object value) {
		System.out.println(what + " = " + value);
	}
}
