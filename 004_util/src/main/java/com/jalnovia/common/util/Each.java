package com.jalnovia.common.util;

/**
 * Called once per element by Values.each.
 */
public interface Each<T> {
	/**
	 * index runs from 0; length is the element count of the whole value.
	 */
	void invoke(int index, T ele, int length);
}
