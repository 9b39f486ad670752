/*
 * A single call back that receives one value of type T.
 */
package com.jalnovia.common.util;

public interface Callback<T> {
	void invoke(T value);
}
