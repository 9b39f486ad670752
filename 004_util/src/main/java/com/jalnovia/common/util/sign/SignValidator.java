/*
 * Checks a request signature by recomputing it. validate takes the access key and sign either from
 * an 'accessKey:sign' authorization string or from separate setters, and requires a timestamp. It
 * then looks up the secret, optionally rejects stale timestamps, has Signer sign the same
 * timestamp and data, and compares the two signatures. Setters return this, so callers chain
 * create, the setters and validate. Every failure is logged at debug level and returns false
 * rather than throwing.
 */
package com.jalnovia.common.util.sign;

import com.jalnovia.common.util.EncryptUtil;
import com.jalnovia.common.util.StringUtil;
import com.jalnovia.common.util.Values;
import com.jalnovia.common.util.log.Log;
import com.jalnovia.common.util.log.Logs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class SignValidator {

	private static final Log LOG = Logs.get();

	private String authorization;
	/**
	 * Allowed clock difference in milliseconds, in either direction. Null turns off the freshness
	 * check and the numeric parse of the timestamp.
	 */
	private Integer maxIntervalMill;
	private String accessKey;
	private String accessSecret;
	private String sign;
	private String timestamp;
	private String algorithm = EncryptUtil.MD5;
	private SignValidator.AccessSecretProvider accessSecretProvider;
	/**
	 * Sorted keys; copied into the Signer's own map before signing.
	 */
	private Map<String, Object> data = new TreeMap<>();

	private SignValidator() {

	}

	public static SignValidator create() {
		return new SignValidator();
	}

	public boolean validate() {
		// A non-empty authorization wins over accessKey and sign set directly, and overwrites
		// them.
		if (StringUtil.isNotEmpty(authorization)) {
			// Exactly two parts are needed: 'key:abc' passes, while 'key', 'key:' and 'a:b:c'
			// fail, since split drops trailing empty strings.
			String[] authPair = authorization.trim().split(":");
			if (authPair.length != 2) {
				LOG.debug(String.format("Verify fail, invalid authorization(value=%s)", authorization));
				return false;
			}
			accessKey = authPair[0];
			sign = authPair[1];
		} else {
			if (StringUtil.isEmpty(accessKey)) {
				LOG.debugf("Verify fail, invalid accessKey(value=%s)", accessKey);
				return false;
			}
			if (StringUtil.isEmpty(sign)) {
				LOG.debugf("Verify fail, invalid sign(value=%s)", sign);
				return false;
			}
		}

		if (StringUtil.isBlank(timestamp)) {
			LOG.debug(String.format("Verify fail, invalid date(value=%s)", timestamp));
			return false;
		}

		// A provider, when set, replaces any directly set secret, even with null.
		if (this.accessSecretProvider != null) {
			this.accessSecret = this.accessSecretProvider.get(this.accessKey);
		}

		if (!StringUtil.isEmpty(accessSecret) && !StringUtil.isEmpty(sign)) {
			try {
				if (this.maxIntervalMill != null) {
					// A non-numeric timestamp makes Long.valueOf throw, which the catch below
					// treats as failure. Example: now 10000 and timestamp 4000 give 6000, which is
					// rejected when the limit is 5000.
					Long interval = Math.abs(new Date().getTime() - Long.valueOf(this.timestamp));
					if (interval > maxIntervalMill) {
						LOG.debugf("Verify fail, timestamp is out of date");
						return false;
					}
				}
			} catch (Exception e) {
				LOG.debugf("Verify fail, invalid timestamp(value=%s)", timestamp);
				return false;
			}

			// Restores MD5 if setAlgorithm(null) was called.
			this.algorithm = Values.defaultIfNull(this.algorithm, EncryptUtil.MD5);
			// Signer adds the timestamp only to its own map, so this validator's data stays
			// unchanged.
			return signEquals(sign,
					Signer.create().setAccessSecret(accessSecret).setTimestamp(timestamp).putAllData(data)
							.setAlgorithm(algorithm).sign().getSign());
		} else {
			LOG.debugf("Verify fail, invalid accessSecret(value=%s)", accessSecret);
			return false;
		}
	}

	/**
	 * MessageDigest.isEqual compares the bytes in constant time. Two nulls count as equal.
	 */
	private static boolean signEquals(String expected, String actual) {
		if (expected == null || actual == null) {
			return expected == actual;
		}
		return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
				actual.getBytes(StandardCharsets.UTF_8));
	}

	public String getAccessSecret() {
		return accessSecret;
	}

	public SignValidator setAccessSecret(String appSecret) {
		this.accessSecret = appSecret;
		return this;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public SignValidator setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public SignValidator setAccessKey(String accessKey) {
		this.accessKey = accessKey;
		return this;
	}

	public SignValidator.AccessSecretProvider getAccessSecretProvider() {
		return accessSecretProvider;
	}

	public SignValidator setAccessSecretProvider(SignValidator.AccessSecretProvider accessSecretProvider) {
		this.accessSecretProvider = accessSecretProvider;
		return this;
	}

	public Map<String, ?> getData() {
		return data;
	}

	/**
	 * Replaces the map outright, so later putData calls write into the caller's map.
	 */
	public SignValidator setData(TreeMap<String, Object> data) {
		this.data = data;
		return this;
	}

	public SignValidator putAllData(Map<String, ?> data) {
		this.data.putAll(data);
		return this;
	}

	public SignValidator putData(String key, Object value) {
		this.data.put(key, value);
		return this;
	}

	public String getSign() {
		return sign;
	}

	public SignValidator setSign(String sign) {
		this.sign = sign;
		return this;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public SignValidator setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
		return this;
	}

	public Integer getMaxIntervalMill() {
		return maxIntervalMill;
	}

	public SignValidator setMaxIntervalMill(Integer maxIntervalMill) {
		this.maxIntervalMill = maxIntervalMill;
		return this;
	}

	public String getAuthorization() {
		return authorization;
	}

	public SignValidator setAuthorization(String authorization) {
		this.authorization = authorization;
		return this;
	}

	/**
	 * Looks up the secret for an access key. Returning null or empty makes validate fail.
	 */
	public interface AccessSecretProvider {

		String get(String accessKey);
	}

	@Override
	public String toString() {
		return "Validator{" + ", accessKey='" + accessKey + '\'' + ", sign='" + sign + '\'' + ", timestamp='"
				+ this.timestamp + '\'' + ", data=" + data + '}';
	}

}
