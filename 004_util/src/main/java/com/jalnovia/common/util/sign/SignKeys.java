/*
 * Key names for the timestamp and authorization entries that Signer writes.
 */
package com.jalnovia.common.util.sign;

public class SignKeys {

	public static String AUTHORIZATION_KEY = "Authorization";
	public static String TIMESTAMP_KEY = "timestamp";
	public static String POST_DATA_KEY = "POST_DATA";
}
