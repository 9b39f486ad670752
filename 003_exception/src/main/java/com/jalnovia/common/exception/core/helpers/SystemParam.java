package com.jalnovia.common.exception.core.helpers;

/**
 * 描述：获取系统参数。
  */
public interface SystemParam {
	/**
	 * 获取渠道ID。
	 * 为了和日志记录配置的渠道ID对应，请用编码，不能使用中文名称。
	 * 不可以返回空。
	 * @return
	 */
	public String getChannelId();
	/**
	 * 获取业务关键字，不仅局限于编码。
	 * 不可以返回空。
	 * @return
	 */
	public String getBusiCode();
	/**
	 * 获取服务关键字，不仅局限于编码。
	 * 不可以返回空。
	 * @return
	 */
	public String getServCode();
}
