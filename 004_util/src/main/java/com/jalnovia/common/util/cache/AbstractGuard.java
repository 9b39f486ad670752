/*
 * Runs a task for a key only in the caller that wins that key's candidate, and leaves candidate
 * storage to subclasses through getGuardCandidate.
 */
package com.jalnovia.common.util.cache;

import com.jalnovia.common.util.ExceptionUtil;

import java.util.concurrent.Callable;

public abstract class AbstractGuard implements Guard {

	protected long guardTimeToLive;

	public AbstractGuard(long guardTimeToLive) {
		this.guardTimeToLive = guardTimeToLive;
	}

	@Override
	public <T> T vote(Object guardKey, Callable<T> winTask) {
		GuardCandidate candidate = getGuardCandidate(guardKey);
		// Losers get null at once, without waiting, so callers cannot tell a lost vote from a task
		// that returned null.
		if (candidate.win()) {
			try {
				return winTask.call();
			} catch (Exception e) {
				throw ExceptionUtil.toRuntimeException(e);
			}finally{
				candidate.reset();
			}
		}
		return null;
	}

	@Override
	public boolean isExists(Object guardKey) {
		return getGuardCandidate(guardKey).isExists();
	}

	@Override
	public long getGuardTimeToLive() {
		return guardTimeToLive;
	}

	protected abstract GuardCandidate getGuardCandidate(Object guardKey);
}
