package com.jalnovia.common.exception.core.uncaught;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.spi.Result;

/**
 * 
 * 未捕获异常处理接口，如果需要将异常对象继续透出，可以实现此处理接口
 * 该接口主要用于处理未捕获的异常对象，包括Error（也是Throwable的实现类），和其他未能正常解析的异常
 * 
 */
public interface IUncaughtExceptionHandler {

	/**
	 * 对未能使用common工具类进行解析异常对象进行处理，返回处理结果给到上层应用
	 *
	 * @param exceptionInfo 异常相关信息，包括异常对象，异常编码，异常类编码等
	 * @param throwable 异常对象
	 * @return {@link com.jalnovia.common.exception.core.spi.Result Result}
	 * 透出结果，返回异常处理器解析的结果编码，信息等
	 */
	Result uncaughtException(ThrowableInfo exceptionInfo, Throwable throwable);

}
