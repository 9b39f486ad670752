package com.jalnovia.common.util.log;

public class Logs {

	/**
	 * The log of the class that calls this method.
	 */
	public static Log get() {
		// Frame 0 is this method and frame 1 its caller. Each call makes a new Log.
		return new Log(new Throwable().getStackTrace()[1].getClassName());
	}
}
