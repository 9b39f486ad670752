/*
 * Tests asynchronous exception handling end to end against an embedded ZooKeeper and Kafka broker,
 * started once for the class on the addresses read from the exception configuration. setUp loads
 * the schema and test data, then starts ZooKeeper before the broker, and tearDown stops them in
 * reverse order. The async test runs AsyncExceFrameWork.main on a daemon thread as the consumer.
 * It then handles an exception on the test thread and waits on QueueScheme's shared queue for the
 * scheme run. A second test loads a fresh ExcePropUtil in a class loader that hides the
 * configuration file.
 */
package com.jalnovia.common.exception.core.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.core.ThrowableBean;
import com.jalnovia.common.exception.core.helpers.ExcePropUtil;
import com.jalnovia.common.exception.core.scheme.IScheme;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServerStartable;

import org.apache.commons.logging.LogFactory;
import org.apache.curator.test.TestingServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AsyncExceFrameWorkTest {

	/** The type 2 scheme of the test data: hands each bean and the thread it ran on to the test. */
	public static class QueueScheme implements IScheme {
		/**
		 * Static, so the test reads the same queue whichever instance runs the scheme; each entry
		 * pairs the bean with the executing thread, which lets the test check that the run left
		 * the caller's thread.
		 */
		static final BlockingQueue<Object[]> RAN = new LinkedBlockingQueue<Object[]>();

		public void execute(ThrowableBean bean) {
			RAN.add(new Object[] { bean, Thread.currentThread() });
		}
	}

	private static TestingServer zookeeper;
	private static KafkaServerStartable kafka;

	/** ZooKeeper and the Kafka broker on the addresses AiExceConfig.properties names. */
	@BeforeClass
	public static void setUp() throws Exception {
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-data.sql");
		Properties conf = ExcePropUtil.getProperty();
		// The configured values have no scheme, so a dummy one is prefixed to let URI split them;
		// a value like localhost:2181 gives host localhost and port 2181.
		URI zk = URI.create("zk://" + conf.getProperty("zookeeper.connect"));
		URI broker = URI.create("kafka://" + conf.getProperty("metadata.broker.list"));
		// ZooKeeper must be listening on the configured port before the broker starts, because the
		// broker connects to it during startup.
		zookeeper = new TestingServer(zk.getPort(), Files.createTempDirectory("zk").toFile());
		Properties props = new Properties();
		props.put("broker.id", "0");
		props.put("host.name", broker.getHost());
		props.put("port", String.valueOf(broker.getPort()));
		// Fresh temporary directories keep a run from seeing logs or snapshots left by an earlier
		// one.
		props.put("log.dirs", Files.createTempDirectory("kafka").toString());
		props.put("zookeeper.connect", conf.getProperty("zookeeper.connect"));
		kafka = new KafkaServerStartable(new KafkaConfig(props));
		kafka.startup();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// Reverse of the start-up order, so the broker stops while its ZooKeeper is still up.
		kafka.shutdown();
		zookeeper.close();
	}

	@Test
	public void asyncSchemeRunsInTheConsumerWithTheExceptionsData() throws Exception {
		Thread consumer = new Thread(new Runnable() {
			public void run() {
				AsyncExceFrameWork.main(new String[0]);
			}
		});
		// Daemon, so a consumer that is still running cannot keep the JVM from exiting after the
		// tests.
		consumer.setDaemon(true);
		consumer.start();

		AppException t = new AppException("ASY_0001");
		t.put("ORDER_ID", "O9");
		// The synchronous result comes back at once on this thread, with ORDER_ID filled into the
		// configured reason; the scheme run is left to the consumer.
		Result result = ExceptionHandle.handle(t, ExceptionHandleTest.map("CHANNEL_ID", "WEB"), null);
		assertEquals("订单O9处理失败", result.getMessage());

		// Waits up to 60 seconds, leaving time for the broker and consumer to start before the
		// message is consumed.
		Object[] ran = QueueScheme.RAN.poll(60, TimeUnit.SECONDS);
		ThrowableBean bean = (ThrowableBean) ran[0];
		assertEquals("ASY_0001", bean.getExceCode());
		assertEquals(2L, bean.getSchemeId());
		assertEquals("O9", bean.getBusiParams().get("ORDER_ID"));
		assertEquals("WEB", bean.getSystemParams().get("CHANNEL_ID"));
		// Shows that the scheme ran on a thread other than the test thread, that is,
		// asynchronously.
		assertNotEquals(Thread.currentThread(), ran[1]);
	}

	@Test
	public void missingConfigFileLeavesThePropertiesEmpty() throws Exception {
		URL classes = ExcePropUtil.class.getProtectionDomain().getCodeSource().getLocation();
		URL logging = LogFactory.class.getProtectionDomain().getCodeSource().getLocation();
		// With no parent and only the two code-source URLs, this loader defines its own copy of
		// ExcePropUtil, apart from the test's class path.
		ClassLoader withoutConfig = new URLClassLoader(new URL[] { classes, logging }, null) {
			@Override
			public URL getResource(String name) {
				// Hides only the configuration file; every other resource is still found through
				// the two URLs.
				return "AiExceConfig.properties".equals(name) ? null : super.getResource(name);
			}
		};
		// Reflection is needed because this copy's Class differs from the one the test was
		// compiled against; true forces its static initialisation inside the new loader.
		Class<?> util = Class.forName(ExcePropUtil.class.getName(), true, withoutConfig);
		assertEquals(0, ((Properties) util.getMethod("getProperty").invoke(null)).size());
	}
}
