package com.jalnovia.appframe.ext.exeframe.cache.util;

/**
 * Stand-in for the outside cache framework's decoder of {RC2}-encrypted passwords. No decoder is
 * written here: it refuses, so a Redis password must be configured in plain text.
 */
public class RC2Util {

	public static String decryption(String encrypted) {
		throw new UnsupportedOperationException("{RC2} passwords cannot be decoded here; configure a plain password");
	}
}
