/*
 * Checks that Signer gives a repeatable sign over the access key, secret, timestamp and data. It
 * also checks that SignValidator accepts that sign only when the data, secret and timestamp window
 * match and the input is well formed.
 */
package com.jalnovia.common.util.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignerTest {

	/**
	 * Signs the same two data entries under access key "app", varying only the secret, the
	 * timestamp and the amount.
	 */
	private Signer.Response sign(String secret, String timestamp, String amount) {
		return Signer.create().setAccessKey("app").setAccessSecret(secret).setTimestamp(timestamp)
				.putData("amount", amount).putData("user", "u1").sign();
	}

	@Test
	public void signGivesSignTimestampAuthorizationAndHeaders() {
		Signer.Response response = sign("secret", "1700000000000", "10");
		assertEquals(32, response.getSign().length());
		assertEquals("1700000000000", response.getTimestamp());
		// The authorization is the access key, a colon and the sign.
		assertEquals("app:" + response.getSign(), response.getAuthorization());
		assertEquals(response.getAuthorization(), response.getHeaders().get(SignKeys.AUTHORIZATION_KEY));
		assertEquals("1700000000000", response.getHeaders().get(SignKeys.TIMESTAMP_KEY));
		// The same input gives the same sign, while a changed secret or timestamp changes it.
		assertEquals(response.getSign(), sign("secret", "1700000000000", "10").getSign());
		assertNotEquals(response.getSign(), sign("other", "1700000000000", "10").getSign());
		assertNotEquals(response.getSign(), sign("secret", "1700000000001", "10").getSign());
	}

	@Test
	public void validatorAcceptsWhatSignerMade() {
		String now = String.valueOf(System.currentTimeMillis());
		Signer.Response response = sign("secret", now, "10");
		// The validator takes the key and the sign from the authorization and allows a timestamp
		// up to 60000 ms from now.
		assertTrue(SignValidator.create().setAuthorization(response.getAuthorization()).setTimestamp(now)
				.setAccessSecret("secret").putData("amount", "10").putData("user", "u1").setMaxIntervalMill(60000)
				.validate());
		// The key and the sign can also be given separately, with the secret looked up per key; no
		// interval limit is set here.
		assertTrue(SignValidator.create().setAccessKey("app").setSign(response.getSign()).setTimestamp(now)
				.setAccessSecretProvider(new SignValidator.AccessSecretProvider() {
					@Override
					public String get(String accessKey) {
						return "app".equals(accessKey) ? "secret" : null;
					}
				}).putData("amount", "10").putData("user", "u1").validate());
	}

	@Test
	public void validatorRefusesWrongSignChangedDataOldTimestampAndBadInput() {
		// The timestamp is two minutes old, so it passes with no interval limit but fails a 60000
		// ms one.
		String old = String.valueOf(System.currentTimeMillis() - 120000);
		Signer.Response response = sign("secret", old, "10");
		SignValidator valid = SignValidator.create().setAuthorization(response.getAuthorization()).setTimestamp(old)
				.setAccessSecret("secret").putData("amount", "10").putData("user", "u1");
		assertTrue(valid.validate());
		assertFalse(valid.setMaxIntervalMill(60000).validate());

		// An altered sign, a sign over changed data, an authorization without a colon, a timestamp
		// that is no number, and a missing secret each fail.
		assertFalse(SignValidator.create().setAuthorization("app:" + response.getSign().replace('a', 'b') + "0")
				.setTimestamp(old).setAccessSecret("secret").putData("amount", "10").putData("user", "u1").validate());
		assertFalse(SignValidator.create().setAuthorization(response.getAuthorization()).setTimestamp(old)
				.setAccessSecret("secret").putData("amount", "11").putData("user", "u1").validate());
		assertFalse(SignValidator.create().setAuthorization("no-colon").setTimestamp(old).setAccessSecret("secret")
				.validate());
		assertFalse(SignValidator.create().setAuthorization(response.getAuthorization()).setTimestamp("soon")
				.setAccessSecret("secret").setMaxIntervalMill(60000).validate());
		assertFalse(SignValidator.create().setAuthorization(response.getAuthorization()).setTimestamp(old)
				.validate());
	}
}
