/*
 * Signs a sorted parameter map. sign adds the timestamp to the data, serialises the map with
 * UrlUtil, applies the chosen algorithm keyed by the access secret, and returns the sign,
 * timestamp, an 'accessKey:sign' authorization and a header map. Setters return this for chaining;
 * SignValidator drives the same steps to recompute a signature.
 */
package com.jalnovia.common.util.sign;

import com.jalnovia.common.util.EncryptUtil;
import com.jalnovia.common.util.MapUtil;
import com.jalnovia.common.util.Pair;
import com.jalnovia.common.util.UrlUtil;
import com.jalnovia.common.util.log.Log;
import com.jalnovia.common.util.log.Logs;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class Signer {

	private static final Log LOG = Logs.get();

	private String accessKey;
	private String accessSecret;
	/**
	 * Defaults to the creation time in epoch milliseconds, as a decimal string.
	 */
	private String timestamp = String.valueOf(new Date().getTime());
	private String algorithm = EncryptUtil.MD5;
	private Map<String, Object> data = new TreeMap<>();

	private Signer() {

	}

	public static Signer create() {
		return new Signer();
	}

	public Response sign() {
		// Stored under the timestamp key so it is part of the signed data. This overwrites any
		// caller value there and changes the map in place.
		data.put(SignKeys.TIMESTAMP_KEY, timestamp);

		// The TreeMap's key order makes signer and validator serialise the same entries
		// identically.
		String sortedData = UrlUtil.serialize(data);
		LOG.debugf("Sorted data(value=%s)", sortedData);
		Response response = new Response();
		response.sign = EncryptUtil.encrypt(accessSecret, sortedData, this.algorithm);
		response.timestamp = this.timestamp;
		// With accessKey 'k' and sign 'abc' this gives 'k:abc', which SignValidator splits at the
		// colon. A null key gives 'null:abc'.
		response.authorization = String.format("%s:%s", this.accessKey, response.getSign());
		response.headers = MapUtil.hashMapOf(Pair.create(SignKeys.TIMESTAMP_KEY, this.timestamp),
				Pair.create(SignKeys.AUTHORIZATION_KEY, response.authorization));
		return response;
	}

	public String getAccessSecret() {
		return accessSecret;
	}

	public Signer setAccessSecret(String appSecret) {
		this.accessSecret = appSecret;
		return this;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public Signer setData(TreeMap<String, Object> data) {
		this.data = data;
		return this;
	}

	public Signer putAllData(Map<String, ?> data) {
		this.data.putAll(data);
		return this;
	}

	public Signer putData(String key, Object value) {
		this.data.put(key, value);
		return this;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public Signer setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public Signer setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
		return this;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public Signer setAccessKey(String accessKey) {
		this.accessKey = accessKey;
		return this;
	}

	/**
	 * Result of sign; its fields are set only by Signer.
	 */
	public static class Response {
		private String sign;
		private String timestamp;
		private String authorization;
		private Map<String, String> headers;

		public String getSign() {
			return sign;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public String getAuthorization() {
			return authorization;
		}

		public Map<String, String> getHeaders() {
			return headers;
		}
	}

}
