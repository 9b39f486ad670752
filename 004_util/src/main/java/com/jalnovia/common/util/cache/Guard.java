/*
 * Lets concurrent callers vote per key so that one runs a task.
 */
package com.jalnovia.common.util.cache;

import java.util.concurrent.Callable;

public interface Guard {

	long getGuardTimeToLive();

	<T> T vote(Object guardKey, Callable<T> winTask);

	boolean isExists(Object guardKey);
}
