/*
 * Brings up ZooKeeper and a Kafka broker in process at the addresses the exception configuration
 * names. It then starts AsyncExceFrameWork.main on its own thread and handles one AppException on
 * the main thread. The latch RAN is the only state the threads share: PrintScheme counts it down
 * and main waits on it. Main ends the process with System.exit whether or not the scheme ran
 * within 60 s.
 */
package com.jalnovia.example;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.core.ThrowableBean;
import com.jalnovia.common.exception.core.helpers.ExcePropUtil;
import com.jalnovia.common.exception.core.scheme.IScheme;
import com.jalnovia.common.exception.core.spi.AppException;
import com.jalnovia.common.exception.core.spi.AsyncExceFrameWork;
import com.jalnovia.common.exception.core.spi.ExceptionHandle;
import com.jalnovia.common.exception.core.spi.Result;

import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServerStartable;

import org.apache.curator.test.TestingServer;

/**
 * Start of 003_exception's asynchronous schemes: starts ZooKeeper and a Kafka broker on the
 * addresses AiExceConfig.properties names, runs AsyncExceFrameWork on a thread, handles an
 * exception whose scheme is asynchronous and exits once the consumer has run the scheme.
 */
public class ExceptionAsyncExample {

	/**
	 * A count of 1 means the first scheme run releases main; later countDown calls on zero do
	 * nothing.
	 */
	private static final CountDownLatch RAN = new CountDownLatch(1);

	/** The asynchronous scheme of exception-example.sql: prints what it is given. */
	public static class PrintScheme implements IScheme {
		public void execute(ThrowableBean bean) {
			System.out.println("scheme ran on thread " + Thread.currentThread().getName() + " for " + bean);
			// Releases the main thread's wait below.
			RAN.countDown();
		}
	}

	public static void main(String[] args) throws Exception {
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-example.sql");

		Properties conf = ExcePropUtil.getProperty();
		URI zk = URI.create("zk://" + conf.getProperty("zookeeper.connect"));
		URI broker = URI.create("kafka://" + conf.getProperty("metadata.broker.list"));
		new TestingServer(zk.getPort(), Files.createTempDirectory("zk").toFile());
		Properties props = new Properties();
		// The broker takes its host and port from metadata.broker.list and registers in the same
		// ZooKeeper as the configuration.
		props.put("broker.id", "0");
		props.put("host.name", broker.getHost());
		props.put("port", String.valueOf(broker.getPort()));
		props.put("log.dirs", Files.createTempDirectory("kafka").toString());
		props.put("zookeeper.connect", conf.getProperty("zookeeper.connect"));
		new KafkaServerStartable(new KafkaConfig(props)).startup();

		// The framework runs on its own thread so main can go on to handle the exception while it
		// runs.
		new Thread(new Runnable() {
			public void run() {
				AsyncExceFrameWork.main(args);
			}
		}, "AsyncExceFrameWork").start();

		AppException order = new AppException("ORD_0002");
		order.put("ORDER_ID", "O2002");
		Map<String, String> systemParams = new HashMap<String, String>();
		systemParams.put("CHANNEL_ID", "WEB");
		// The two-argument form passes only system parameters, here channel WEB.
		Result result = ExceptionHandle.handle(order, systemParams);
		System.out.println("handled on thread " + Thread.currentThread().getName() + ": code=" + result.getCode()
				+ ", message=" + result.getMessage() + "; its scheme goes to topic " + conf.getProperty("ai.exception.kafka.topic"));
		// await returns false if 60 s pass without a countDown.
		System.out.println(RAN.await(60, TimeUnit.SECONDS) ? "the consumer ran the scheme" : "no scheme ran in 60 s");
		// Ends the process whatever the broker, ZooKeeper and the framework thread are still
		// doing.
		System.exit(0);
	}
}
