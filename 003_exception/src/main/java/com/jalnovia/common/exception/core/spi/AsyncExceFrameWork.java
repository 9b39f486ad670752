/*
 * Command-line entry point that builds a KafkaExceSchemeHandle and runs it on the calling thread,
 * logging start, the handle and completion at debug level.
 */
package com.jalnovia.common.exception.core.spi;

import com.jalnovia.common.exception.core.custom.schemehandle.async.KafkaExceSchemeHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 描述<br>
 * 异步异常框架执行起始类
 * @Package:com.jalnovia.common.exception.core.spi.AsyncExceFrameWork.java
 */
public abstract class AsyncExceFrameWork {

	private static final Log LOG = LogFactory.getLog(AsyncExceFrameWork.class);

	public static void main(String[] args) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("【异常框架】【异步执行模块】【AsyncExceFrameWork】异常框架异步开始执行...");
		}
		KafkaExceSchemeHandle handle = new KafkaExceSchemeHandle();
		if (LOG.isDebugEnabled()) {
			LOG.debug("【异常框架】【异步执行模块】【AsyncExceFrameWork】异步执行对象Handle："+handle);
		}
		// run is called directly on this thread, so main finishes only after run returns.
		handle.run();
		if (LOG.isDebugEnabled()) {
			LOG.debug("【异常框架】【异步执行模块】【AsyncExceFrameWork】异常框架异步执行完毕！");
		}
	}
}
