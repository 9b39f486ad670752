/*
 * Keeps guard candidates in a TimeMap built with the guard time to live; lookups are synchronized,
 * so concurrent lookups of an absent key share one candidate.
 */
package com.jalnovia.common.util.cache;

import com.jalnovia.common.util.TimeMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class InMemoryGuard extends AbstractGuard {

	private Map<Object, Candidate> candidateMap;

	public InMemoryGuard(long guardTimeToLive) {
		super(guardTimeToLive);
		candidateMap = new TimeMap<Object, Candidate>(guardTimeToLive);
	}

	@Override
	protected synchronized GuardCandidate getGuardCandidate(Object guardKey) {
		Candidate candidate = candidateMap.get(guardKey);
		if (candidate == null) {
			candidate = new Candidate(guardKey);
			candidateMap.put(guardKey, candidate);
		} else {
			// The first lookup creates the candidate with exists false; every later lookup that
			// finds it sets it true.
			candidate.setExists(true);
		}
		return candidate;
	}

	private class Candidate implements GuardCandidate {

		private Object key;
		private AtomicLong factor = new AtomicLong(0L);
		private boolean exists = false;

		public Candidate(Object key) {
			this.key = key;
		}

		@Override
		public boolean isExists() {
			return exists;
		}

		@Override
		public boolean win() {
			// Only the first increment returns 1; reset keeps the counter, so one Candidate object
			// wins just once.
			return factor.incrementAndGet() == 1L;
		}

		@Override
		public void reset() {
			candidateMap.put(key, this);
		}

		public Candidate setExists(boolean exists) {
			this.exists = exists;
			return this;
		}
	}
}
