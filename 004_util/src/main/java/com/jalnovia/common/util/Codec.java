package com.jalnovia.common.util;

import java.io.IOException;

/**
 * Turns values into their stored form and back.
 */
public interface Codec<S, D> {

	/**
	 * decode is meant to undo encode; either throws IOException for a value it cannot handle.
	 */
	D encode(S src) throws IOException;

	S decode(D data) throws IOException;
}
