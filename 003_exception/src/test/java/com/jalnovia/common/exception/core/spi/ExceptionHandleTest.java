/*
 * Tests ExceptionHandle.handle against the configuration loaded once from the SQL scripts. The
 * tests cover how a code and a message are chosen for application exceptions and plain Java
 * exceptions, how business and system parameters fill message placeholders, and that the type 1
 * scheme runs. RecordingScheme keeps the last bean in a static field that is read right after
 * handle returns, so that check expects the scheme to have run before the call came back. map is
 * also used by AsyncExceFrameWorkTest.
 */
package com.jalnovia.common.exception.core.spi;

import static org.junit.Assert.assertEquals;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.core.ThrowableBean;
import com.jalnovia.common.exception.core.scheme.IScheme;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExceptionHandleTest {

	/** The type 1 scheme of the test data: keeps the last bean it ran for. */
	public static class RecordingScheme implements IScheme {
		/**
		 * Static, so the test can read it without a reference to the instance that ran.
		 */
		static ThrowableBean last;

		public void execute(ThrowableBean bean) {
			last = bean;
		}
	}

	@BeforeClass
	public static void setUp() throws Exception {
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-data.sql");
	}

	/**
	 * Builds a map from alternating keys and values: map("A", "1", "B", "2") gives {A=1, B=2};
	 * with an odd count the last key has no value and the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static Map<String, String> map(String... keysAndValues) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private static void assertResult(String code, String message, Result result) {
		assertEquals(code, result.getCode());
		assertEquals(message, result.getMessage());
	}

	@Test
	public void pipelineGivesCodeAndMessageFromConfigAndRunsScheme() {
		AppException t = new AppException("BAL_0001");
		t.put("BILL_ID", "13900000000").put("AMOUNT", 5);

		// BILL_ID and AMOUNT fill the {BILL_ID} and {AMOUNT} placeholders of the configured
		// reason, and the Integer 5 prints as 5.
		assertResult("BAL_0001", "号码13900000000余额不足，还差5元", ExceptionHandle.handle(t));
		assertEquals("BAL_0001", RecordingScheme.last.getExceCode());
		assertEquals("13900000000", RecordingScheme.last.getBusiParams().get("BILL_ID"));
	}

	@Test
	public void fallsBackWhenConfigIsMissing() {
		// When nothing is configured for the class or the code, the SQLException gets 99999 and
		// its own message, and the AppException keeps the code and message it was given.
		assertResult("99999", "db down", ExceptionHandle.handle(new SQLException("db down")));
		assertResult("NO_SUCH", "missing", ExceptionHandle.handle(new AppException("NO_SUCH", "missing")));
	}

	@Test
	public void exceptionParametersReachTheMessage() {
		BusiException t = new BusiException("BAL_0001");
		// put returns the exception so calls chain; both a short and an entry added by putAll
		// reach the message.
		t.put("AMOUNT", (short) 7).putAll(map("BILL_ID", "13800000000"));

		assertResult("BAL_0001", "号码13800000000余额不足，还差7元", ExceptionHandle.handle(t));
	}

	@Test
	public void codeComesFromMessageRulesElseClassDefault() {
		// The message rules decide the code. "disk full" gives IO_0001 and "timeout after 30ms"
		// gives IO_0002. "read timeout after 30ms" has extra text in front and falls to the
		// IOException default, IO_0000.
		assertEquals("IO_0001", ExceptionHandle.handle(new IOException("disk full")).getCode());
		assertEquals("IO_0002", ExceptionHandle.handle(new IOException("timeout after 30ms")).getCode());
		assertEquals("IO_0000", ExceptionHandle.handle(new IOException("read timeout after 30ms")).getCode());
		assertResult("IO_0003", "连接被拒绝", ExceptionHandle.handle(new IOException("connection refused")));
		// A class with no rules of its own gets the default code SYS_0001.
		assertEquals("SYS_0001", ExceptionHandle.handle(new IllegalStateException("x")).getCode());
	}

	@Test
	public void reasonFallsThroughBusinessDefinitionMessageClassDefaultAndName() {
		Map<String, String> busi = map("ORDER_ID", "O1");
		// One case per line, in fallback order: the definition for the channel in the system
		// parameters, the general definition, the exception's message, the class default reason,
		// and then the configured name when no other text is found.
		assertEquals("您的订单O1已关闭", ExceptionHandle.handle(new AppException("ORD_0001"), map("CHANNEL_ID", "APP"), busi).getMessage());
		assertEquals("订单O1已关闭", ExceptionHandle.handle(new AppException("ORD_0001"), null, busi).getMessage());
		assertEquals("timeout after 30ms", ExceptionHandle.handle(new IOException("timeout after 30ms")).getMessage());
		assertEquals("应用处理失败", ExceptionHandle.handle(new AppException("APP_0001")).getMessage());
		assertEquals("系统异常", ExceptionHandle.handle(new IllegalStateException()).getMessage());
	}

	@Test
	public void messageKeepsUnknownPlaceholdersPrefersSystemValuesAndAppliesTemplate() {
		AppException t = new AppException("BAL_0001");
		// A placeholder with no value stays as written, and a key present in both maps takes the
		// system value S over the business value B.
		assertEquals("号码{BILL_ID}余额不足，还差5元", ExceptionHandle.handle(t, null, map("AMOUNT", "5")).getMessage());
		assertEquals("号码S余额不足，还差5元",
				ExceptionHandle.handle(t, map("BILL_ID", "S"), map("BILL_ID", "B", "AMOUNT", "5")).getMessage());
		// The IllegalArgumentException's message is placed into the configured template for
		// ARG_0001.
		assertResult("ARG_0001", "参数错误：id is empty", ExceptionHandle.handle(new IllegalArgumentException("id is empty")));
	}
}
