/*
 * Checks that RoundRobinPolicy hands out resources in turn, and that request moves past failing
 * resources and throws the last failure when all of them fail.
 */
package com.jalnovia.common.util.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalnovia.common.util.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RoundRobinPolicyTest {

	@Test
	public void selectsInTurn() {
		RoundRobinPolicy<String> policy = new RoundRobinPolicy<String>(Arrays.asList("a", "b", "c"));
		List<String> picked = new ArrayList<String>();
		for (int i = 0; i < 4; i++) {
			picked.add(policy.select());
		}
		// After the last resource, the turn wraps to the first.
		assertEquals(Arrays.asList("a", "b", "c", "a"), picked);
	}

	@Test
	public void requestFailsOverAndThrowsTheLastFailureWhenAllFail() {
		RoundRobinPolicy<String> policy = new RoundRobinPolicy<String>(Arrays.asList("down1", "up", "down2"));
		final List<String> tried = new ArrayList<String>();
		Callback<String> call = new Callback<String>() {
			@Override
			public void invoke(String server) {
				tried.add(server);
				if (server.startsWith("down")) {
					throw new IllegalStateException(server);
				}
			}
		};
		policy.request(call);
		// down1 threw, so the call was retried on up.
		assertEquals(Arrays.asList("down1", "up"), tried);
		tried.clear();
		policy.request(call);
		// The next request goes straight to up and tries neither failing resource.
		assertEquals(Arrays.asList("up"), tried);

		tried.clear();
		try {
			new RoundRobinPolicy<String>(Arrays.asList("down1", "down2")).request(call);
			fail("every resource failed");
		} catch (IllegalStateException e) {
			// The exception thrown is the one from down2, the last resource tried, after each
			// resource was tried once.
			assertEquals("down2", e.getMessage());
			assertEquals(Arrays.asList("down1", "down2"), tried);
		}
	}
}
