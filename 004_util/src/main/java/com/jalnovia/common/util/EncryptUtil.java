package com.jalnovia.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class EncryptUtil {

	public static final String MD5 = "MD5";

	/**
	 * Keyed digest: the lower-case hex digest, by the named MessageDigest algorithm, of the data
	 * with the secret on both sides.
	 */
	public static String encrypt(String secret, String data, String algorithm) {
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			// UTF-8 so the digest does not depend on the platform charset.
			byte[] bytes = digest.digest((secret + data + secret).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				// Masked to 0..255 so each byte gives exactly two hex digits, e.g. -1 gives ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// An unknown algorithm name ends here, wrapped unchecked.
			throw ExceptionUtil.toRuntimeException(e);
		}
	}
}
