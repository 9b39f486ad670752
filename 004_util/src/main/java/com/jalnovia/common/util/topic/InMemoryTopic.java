package com.jalnovia.common.util.topic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Topic within this JVM: publish calls each subscriber in turn on the publishing thread.
 */
public class InMemoryTopic<T> implements Topic<T> {

	/**
	 * Copy-on-write lets register run during a publish; each publish walks the list as it stood
	 * when it began.
	 */
	private final List<Subscriber<T>> subscribers = new CopyOnWriteArrayList<Subscriber<T>>();

	@Override
	public void register(Subscriber<T> subscriber) {
		subscribers.add(subscriber);
	}

	@Override
	public void publish(T message) {
		for (Subscriber<T> subscriber : subscribers) {
			// A subscriber's exception stops the loop and reaches the publisher, so later
			// subscribers miss the message.
			subscriber.onMessage(message);
		}
	}
}
