package com.jalnovia.common.exception.core.param;

/**
 * 参数处理接口类
 * @Package:com.jalnovia.common.exception.core.param.IParamHandle.java
 */
public interface IParamHandle {

	/**
	 * 根据参数编码,得到值得默认实现,自动分流得到不同类型得参数<br>
	 * 默认先获取系统参数->再业务参数;<br>
	 * @param paramCode
	 * @return
	 */
	Object get(String paramCode);

}
