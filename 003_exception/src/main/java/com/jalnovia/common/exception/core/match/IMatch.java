package com.jalnovia.common.exception.core.match;

import java.io.Serializable;

/**
 * 不同类型异常的拦截匹配判断处理接口类:提供了实例化的默认实现类
 * @Package:com.jalnovia.common.exception.core.match.IMatch.java
 */
public interface IMatch extends Serializable {

	/**
	 * 异常检查判断，该方法返回true时则表明该异常的handle中的分支走匹配的方案<br>
	 * 判断的逻辑主要在方案处理的逻辑中
	 * 
	 * @return
	 */
	boolean match(Throwable t);
}
