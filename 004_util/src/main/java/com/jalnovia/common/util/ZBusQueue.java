/*
 * Exposes a named zbus message queue through java.util.Queue, encoding elements to bytes with a
 * Codec. The constructor builds a Consumer and a Producer on the broker and creates the queue.
 * add, addAll and offer send each element synchronously, while reading is push-based through take,
 * which decodes every delivered message into a callback. Pull-style reads, iteration and removal
 * of given elements throw UnsupportedOperationException. close releases the consumer and broker,
 * and clear deletes the queue and then closes, so the instance is unusable afterwards.
 */
package com.jalnovia.common.util;

import com.jalnovia.common.util.log.Log;
import com.jalnovia.common.util.log.Logs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Queue;

import org.zbus.broker.Broker;
import org.zbus.broker.JvmBroker;
import org.zbus.broker.ZbusBroker;
import org.zbus.mq.Consumer;
import org.zbus.mq.Producer;
import org.zbus.mq.Protocol;
import org.zbus.mq.server.MqServerConfig;
import org.zbus.net.http.Message;

public class ZBusQueue<T> implements Queue<T>, Closeable {

	private static final Log log = Logs.get();

	private String name;
	private Broker broker;
	private Consumer consumer;
	private Producer producer;

	private Codec<T, byte[]> codec;

	public ZBusQueue(Broker broker, String name, Codec<T, byte[]> codec) {
		this.codec = codec;
		this.name = name;
		this.broker = broker;
		this.consumer = new Consumer(broker, name);
		this.producer = new Producer(broker, name);

		// If creating the queue fails, the consumer and broker are closed before the exception is
		// rethrown unchecked.
		try {
			producer.createMQ();
		} catch (Exception e) {
			this.close();
			throw ExceptionUtil.toRuntimeException(e);
		}
		// Logging the size costs an extra broker round trip during construction.
		log.infof("ZBusQueue initialized(size=%d)", this.size());
	}

	public static <T> ZBusQueue<T> createWithDir(String queueDir, String name,Codec<T, byte[]> codec) {
		MqServerConfig config = new MqServerConfig();
		config.setStorePath(queueDir);
		return new ZBusQueue<T>(new JvmBroker(config), name, codec);
	}

	public static <T> ZBusQueue<T> createWithServer(String host, String name,Codec<T, byte[]> codec) {
		try {
			return new ZBusQueue<T>(new ZbusBroker(host), name, codec);
		} catch (IOException e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
	}

	public static boolean exists(String storeDir, String name) {
		// Only tests for an entry named name directly under storeDir; nothing is opened.
		return new File(storeDir + File.separator + name).exists();
	}

	@Override
	public void clear() {
		try {
			// Removes the queue by name while the broker is still open, then closes.
			producer.removeMQ();
			this.close();
		} catch (Exception e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
	}

	@Override
	public void close() {
		IoUtil.safeClose(consumer);
		IoUtil.safeClose(broker);
	}

	@Override
	public int size() {
		try {
			// Asks the broker for its info with a 5000 ms timeout and reads this queue's
			// unconsumed count from the JSON reply. Missing broker info, or no entry for name,
			// gives 0.
			Message infoReply = broker.invokeSync(new Message().setCmd("data"), 5000);
			Protocol.BrokerInfo brokerInfo = JsonUtil.fromJson(Protocol.BrokerInfo.class, infoReply.getBodyString());
			if (brokerInfo == null)
				return 0;
			Protocol.MqInfo mqInfo = brokerInfo.mqTable.get(name);
			if (mqInfo == null)
				return 0;
			return (int) mqInfo.unconsumedMsgCount;
		} catch (Exception e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
	}

	@Override
	public boolean isEmpty() {
		return this.size() == 0;
	}

	@Override
	public boolean contains(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Iterator<T> iterator() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	@Override
	public <T1> T1[] toArray(T1[] a) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean add(T e) {
		// Encoding failures and send failures both end up wrapped in IllegalStateException, which
		// offer relies on to report false.
		try {
			byte[] bytes = null;
			try {
				bytes = this.codec.encode(e);
			} catch (Exception e1) {
				throw ExceptionUtil.toRuntimeException(e1);
			}
			producer.sendSync(new Message().setBody(bytes));
			return true;
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		// Elements are sent one by one, so a failure part way leaves the earlier ones already
		// queued. An input that Values.isEmpty reports empty sends nothing and still returns true.
		if (!Values.isEmpty(c)) {
			for (T ele : c) {
				this.add(ele);
			}
		}
		return true;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean offer(T e) {
		try {
			this.add(e);
			return true;
		} catch (IllegalStateException e1) {
			return false;
		}
	}

	/**
	 * Starts the consumer with a handler that decodes each message body and passes it to callback,
	 * then returns this for chaining.
	 */
	public ZBusQueue<T> take(final Callback<T> callback) {
		try {
			consumer.start(new Consumer.ConsumerHandler() {
				@Override
				public void handle(org.zbus.net.http.Message msg, Consumer consumer) throws IOException {
					callback.invoke(codec.decode(msg.getBody()));
				}
			});
		} catch (IOException e) {
			throw ExceptionUtil.toRuntimeException(e);
		}
		return this;
	}

	@Override
	public T remove() {
		// Follows Queue's contract of turning null into NoSuchElementException, but poll here
		// throws UnsupportedOperationException first; element behaves the same way through peek.
		T value = poll();
		if (value == null) {
			throw new NoSuchElementException();
		}
		return value;

	}

	@Override
	public T poll() {
		throw new UnsupportedOperationException();
	}

	@Override
	public T element() {
		T value = peek();
		if (value == null) {
			throw new NoSuchElementException();
		}
		return value;
	}

	@Override
	public T peek() {
		throw new UnsupportedOperationException();
	}
}
