/*
 * Runs three exceptions through ExceptionHandle.handle in its one-, two- and three-argument forms
 * and prints each Result's code and message. The schema script must run before the configuration
 * script.
 */
package com.jalnovia.example;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.common.exception.core.spi.AppException;
import com.jalnovia.common.exception.core.spi.ExceptionHandle;
import com.jalnovia.common.exception.core.spi.Result;

import java.util.HashMap;
import java.util.Map;

/**
 * Start of 003_exception: creates the schema, inserts the exception configuration and prints the
 * code and message the handling pipeline gives for three exceptions.
 */
public class ExceptionExample {

	public static void main(String[] args) throws Exception {
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-example.sql");

		AppException balance = new AppException("BAL_0001");
		// put returns the exception, so the parameters chain.
		balance.put("BILL_ID", "13800000001").put("AMOUNT", 12.5);
		print("AppException BAL_0001 with its parameters", ExceptionHandle.handle(balance));

		// A plain JDK exception with no code of its own.
		print("IllegalStateException, by the RUNTIME type", ExceptionHandle.handle(new IllegalStateException("connection reset")));

		Map<String, String> systemParams = new HashMap<String, String>();
		systemParams.put("CHANNEL_ID", "APP");
		Map<String, String> busiParams = new HashMap<String, String>();
		busiParams.put("ORDER_ID", "O1001");
		print("AppException ORD_0001 from channel APP with business parameters",
				ExceptionHandle.handle(new AppException("ORD_0001"), systemParams, busiParams));
	}

	private static void print(String what, Result result) {
		System.out.println(what + ": code=" + result.getCode() + ", message=" + result.getMessage());
	}
}
