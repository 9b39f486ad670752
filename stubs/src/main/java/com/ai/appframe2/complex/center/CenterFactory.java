package com.ai.appframe2.complex.center;

/**
 * Stand-in for the outside framework's database-center routing. There is one database here, so
 * the routing key (type and value) is only held for the current thread.
 */
public class CenterFactory {

	private static final ThreadLocal<String[]> CENTER = new ThreadLocal<String[]>();

	public static boolean isSetCenterInfo() {
		return CENTER.get() != null;
	}

	public static void setCenterInfoByTypeAndValue(String type, String value) {
		CENTER.set(new String[] { type, value });
	}

	public static void setCenterInfoEmpty() {
		CENTER.remove();
	}
}
