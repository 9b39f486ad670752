package com.jalnovia.common.util.topic;

/**
 * Publishes messages to every registered subscriber.
 */
public interface Topic<T> {

	void register(Subscriber<T> subscriber);

	/**
	 * Delivery depends on the implementation; InMemoryTopic delivers synchronously.
	 */
	void publish(T message);

	interface Subscriber<T> {
		void onMessage(T message);
	}
}
