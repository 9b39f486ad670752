/*
 * Finds the business reason for a throwable by reading the channel, business and service codes
 * from its context, under key names given by SystemParamConst. It then asks ExceCacheFactory for
 * the reason under the exception code plus those three values, logging each value at debug level.
 */
package com.jalnovia.common.exception.core.custom.busireason;

import com.jalnovia.common.exception.config.cache.ExceCacheFactory;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.InnerException;
import com.jalnovia.common.exception.core.ThrowableContext;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.IBusiReasonSelection;
import com.jalnovia.common.exception.core.helpers.SystemParamConst;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 根据固定的SystemParamConst里的参数获取业务原因参数
 */
public class BusiReasonSelectionImpl implements IBusiReasonSelection {
	private static final transient Log log = LogFactory.getLog(BusiReasonSelectionImpl.class);

	public String getBusiReason(ThrowableInfo info) {
		ThrowableContext context = info.getContext();
		// 渠道编码
		String channelId = context.getAsString(SystemParamConst.getChannelId());
		if (log.isDebugEnabled()) {
			log.debug("异常参数编码【" + SystemParamConst.getChannelId() + "】值为：" + channelId);
		}
		// 业务编码
		String busiCode = context.getAsString(SystemParamConst.getBusiCode());
		if (log.isDebugEnabled()) {
			log.debug("异常参数编码【" + SystemParamConst.getBusiCode() + "】值为：" + busiCode);
		}
		// 服务编码
		String servCode = context.getAsString(SystemParamConst.getServCode());
		if (log.isDebugEnabled()) {
			log.debug("异常参数编码【" + SystemParamConst.getServCode() + "】值为：" + servCode);
		}
		String reason = null;
		try {
			// A lookup failure is handed to InnerException.throwSelf with its cause; reason stays
			// null unless the lookup succeeds.
			reason = ExceCacheFactory.getBusiReason(info.getExceCode(), channelId, busiCode, servCode);
		} catch (Exception e) {
			InnerException.throwSelf("异常业务原因缓存获取失败：", e);
		}
		if (log.isDebugEnabled()) {
			// The logged key is rebuilt from the same four values given to the lookup, so the log
			// shows which combination was asked for.
			log.debug("根据缓存key【" + StringUtils.getCacheKey(info.getExceCode(), channelId, busiCode, servCode) + "】获取异常业务原因结果：" + reason);
		}
		return reason;
	}

}
