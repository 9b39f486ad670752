/*
 * Sends string messages to a single Kafka topic through one shared producer. The producer is built
 * when the class loads, using the whole property set from ExcePropUtil. If creating the producer
 * fails, the error is logged and the producer stays null, after which sendMsg quietly discards
 * every message.
 */
package com.jalnovia.common.exception.core.helpers;

import java.util.Properties;

import kafka.javaapi.producer.Producer;
import kafka.producer.KeyedMessage;
import kafka.producer.ProducerConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能：Kafka连接工具类 <br>
 */
public class KafkaUtil {
	private static final transient Log log = LogFactory.getLog(KafkaUtil.class);

	private static String topic = null;
	private static Producer<Integer, String> producer = null;

	static {
		Properties prop = ExcePropUtil.getProperty();
		topic = prop.getProperty("ai.exception.kafka.topic");
		createProducer(prop);
	}

	/**
	 * 功能：创建kafka生产者
	 * 
	 * @param prop
	 */
	private static void createProducer(Properties prop) {
		try {
			// The full property set goes into ProducerConfig, so the producer settings are read
			// from the same file as the topic key.
			producer = new Producer<Integer, String>(new ProducerConfig(prop));
		} catch (Exception e) {
			log.error("kafka生产者创建失败", e);
		}
	}

	/**
	 * 功能：发送消息
	 * 
	 * @param message
	 */
	public static void sendMsg(String message) {
		// A message is dropped here without any log entry.
		if (producer == null) {
			return;
		}
		producer.send(new KeyedMessage<Integer, String>(topic, message));
	}

	public static String getTopic() {
		return topic;
	}

}
