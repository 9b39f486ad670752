/*
 * Per-key state for a guard vote: existence flag, win check, release.
 */
package com.jalnovia.common.util.cache;

public interface GuardCandidate {

	boolean isExists();

	boolean win();

	void reset();
}
