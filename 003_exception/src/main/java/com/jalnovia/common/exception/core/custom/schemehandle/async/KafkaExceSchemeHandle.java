/*
 * Consumes exception messages from a Kafka topic and runs their handling schemes on a fixed thread
 * pool. The constructor reads the topic, the pool size and the consumer settings from
 * ExcePropUtil's properties and opens the connector. run then blocks on one stream of that topic,
 * decodes each message as UTF-8 and submits it as an ExceConsumer task. shutdown stops the
 * connector and the pool. Each task rebuilds a ThrowableBean from the JSON and executes the cached
 * scheme for its id.
 */
package com.jalnovia.common.exception.core.custom.schemehandle.async;

import com.jalnovia.common.exception.config.bean.ExceSchemeBean;
import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.core.ThrowableBean;
import com.jalnovia.common.exception.core.helpers.ExcePropUtil;
import com.jalnovia.common.exception.core.scheme.IScheme;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kafka.consumer.Consumer;
import kafka.consumer.ConsumerConfig;
import kafka.consumer.ConsumerIterator;
import kafka.consumer.KafkaStream;
import kafka.javaapi.consumer.ConsumerConnector;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能描述：kafka消费者，异步执行异常处理方案
 */
public class KafkaExceSchemeHandle {
	private static final transient Log log = LogFactory.getLog(KafkaExceSchemeHandle.class);
    private ConsumerConnector consumer;
    private String topic;
    private Map<String, Integer> topicCountMap;
    private ExecutorService executor;

    /**
     * The same Properties object is passed to ConsumerConfig, so it must hold the Kafka consumer
     * settings as well as the topic and pool-size keys.
     */
    public KafkaExceSchemeHandle() {
    	Properties prop = ExcePropUtil.getProperty();
    	topic = prop.getProperty("ai.exception.kafka.topic");
    	if (log.isDebugEnabled()) {
			log.debug("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】kafka消费者Topic："+topic);
		}
        //初始化消费执行的线程池大小
        // Read before the consumer is created, so a missing or bad value leaves no connector open.
        int threadNum = Integer.parseInt(prop.getProperty("exception.kafka.topic.threadNum"));
        consumer = Consumer.createJavaConsumerConnector(new ConsumerConfig(prop));
        if (log.isDebugEnabled()) {
			log.debug("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】kafka消费者对象："+consumer);
		}
        // Exactly one stream is requested for the topic, which is why run reads only index 0 of
        // the returned list.
        topicCountMap = new HashMap<String, Integer>(1);
        topicCountMap.put(topic, new Integer(1));
        // threadNum must be positive, or newFixedThreadPool throws IllegalArgumentException.
        executor = Executors.newFixedThreadPool(threadNum);
    }

    public void shutdown() {
        if (consumer != null) consumer.shutdown();
        // executor.shutdown accepts no new tasks but lets queued and running ones finish.
        if (executor != null) executor.shutdown();
    }

    /**
     * Blocks the calling thread, because hasNext waits for new messages; only decoding happens
     * here, and schemes run on the pool.
     */
    public void run() {
        Map<String, List<KafkaStream<byte[], byte[]>>> consumerMap = consumer.createMessageStreams(topicCountMap);
        List<KafkaStream<byte[], byte[]>> topicListeners = consumerMap.get(topic);
        KafkaStream<byte[], byte[]> stream = topicListeners.get(0);
        ConsumerIterator<byte[], byte[]> it = stream.iterator();
        while (it.hasNext()) {
        	//从Kafka服务器上拉取异常消息
        	String content = null;
        	try {
        		content = new String(it.next().message(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				log.error("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】从kafka服务器上拉取的数据编码格式不支持");
				// UTF-8 is a charset every Java platform must support, so this branch, which would
				// end the whole loop, does not occur in practice.
				return;
			}
        	if (log.isDebugEnabled()) {
				log.debug("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】从kafka服务器上拉取的数据Content为【"+content+"】");
			}
        	//提交线程池异步处理
            executor.submit(new ExceConsumer(content));
        }
    }
    /**
     * Holds one decoded message and runs on the pool's threads, so scheme implementations can be
     * called concurrently.
     */
    class ExceConsumer implements Runnable {
       
    	private String content;
    	
        public ExceConsumer(String content) {
        	this.content = content;
        }

        @Override
		public void run() {
        	// run never submits null, since decoding either succeeds or returns.
        	if(content == null){
        		return ;
        	}
        	JSONObject jsonObject = JSONObject.fromObject(content);
            // Parsing sits outside the try below, so a malformed message ends this task with its
            // exception held in the Future returned by submit, not logged.
            ThrowableBean bean = (ThrowableBean) JSONObject.toBean(jsonObject, ThrowableBean.class);
            long schemeId = bean.getSchemeId();
            if (log.isDebugEnabled()) {
    			log.debug("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】异常处理ID为【"+bean.getSchemeId()+"】");
    		}
            try{
    	        ExceSchemeBean schemeBean = ExceCacheFactory.getExceScheme(schemeId);
    	        // A missing scheme is logged only at debug level, and the message is dropped.
    	        if (schemeBean == null) {
    	        	if (log.isDebugEnabled()) {
            			log.debug("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】根据异常处理ID【"+schemeId+"】获取异常执行实现类失败");
            		}
    	        	return;
    	        }
    	        // This repeats the cache lookup for the same id instead of reusing schemeBean.
    	        IScheme scheme = ExceCacheFactory.getExceScheme(bean.getSchemeId()).getScheme();
    	        scheme.execute(bean);
            }catch(Exception e){
            	// Any lookup or execute exception is logged by its toString only, without a stack
            	// trace, and the task then ends normally.
            	log.error("【异常框架】【异步执行模块】【KafkaExceSchemeHandle】根据异常处理ID【"+schemeId+"】获取异常执行实现类异常："+e);
            }
        }
    }
}
