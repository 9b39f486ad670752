package com.jalnovia.common.util;

import java.io.Closeable;

public class IoUtil {

	/**
	 * Ignores a null argument and any failure to close.
	 */
	public static void safeClose(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		// Failures are swallowed, so use this only where a failed close can be ignored.
		try {
			closeable.close();
		} catch (Exception e) {
		}
	}
}
