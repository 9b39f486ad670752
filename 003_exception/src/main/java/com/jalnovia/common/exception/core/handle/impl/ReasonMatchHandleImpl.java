/*
 * Works out the reason text for a ThrowableInfo by trying sources in a fixed priority order and
 * stores the first non-empty one with setReason. The order is: the class's business-reason
 * implementation, then the reason configured on the definition bean, then the class's custom
 * reason selector, then the class's default reason, and last the exception name. Each later source
 * is consulted only while the reason is still empty, so a later source never overrides an earlier
 * one. When every source is empty, InnerException.throwSelf is called with the exception code.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.InnerException;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.IBusiReasonSelection;
import com.jalnovia.common.exception.core.custom.IExceReasonSelection;
import com.jalnovia.common.exception.core.handle.IHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能：按优先级依次从：异常类业务原因实现类、异常配置项、异常类自定义原因实现类、
 * 		异常类默认原因、异常名称，获取异常原因
 */
public class ReasonMatchHandleImpl implements IHandle {
	private static transient Log log = LogFactory.getLog(ReasonMatchHandleImpl.class);

	public ReasonMatchHandleImpl() {

	}

	/**
	 * Whenever the method returns, it returns true. For example, if the configured reason is empty
	 * and no custom selector is set, the class default reason is used.
	 */
	public boolean handle(ThrowableInfo info) {
		if (log.isDebugEnabled()) {
			log.debug("【exception】【match】【reasonMatch】准备获取异常原因...");
		}
		ExceClassBean classBean = info.getClassBean();
		String reason = null;
		//首先使用内置业务原因获取实现类
		IBusiReasonSelection busiReasonSelection = classBean.getBusiReasonSelection();
		if(busiReasonSelection != null){
			reason = busiReasonSelection.getBusiReason(info);
			if(log.isDebugEnabled()){
				log.debug("异常类编码【"+classBean.getClassCode()+"】通过实现类【"
						+busiReasonSelection.getClass().getName()+"】获取异常业务原因。");
				log.debug("获取异常业务原因为："+reason);
			}
			// Only a non-empty business reason ends the method early. Otherwise the value is
			// overwritten by the configured reason below.
			if(StringUtils.isNotEmpty(reason)){
				info.setReason(reason);
				return true;
			}
		}else{
			if(log.isDebugEnabled()){
				log.debug("异常类编码【"+classBean.getClassCode()+"】未配置获取异常业务原因实现类。");
			}
		}
		//根据列表配置取异常原因
		reason = info.getDefinitionBean().getExceReason();
		if(log.isDebugEnabled()){
			log.debug("获取异常编码【"+info.getExceCode()+"】所关联的异常原因："+reason);
		}
		//如果原因为空，使用获取原因实现类
		if(StringUtils.isEmptyString(reason)){
			IExceReasonSelection reasonSel = classBean.getExceReasonSelection();
			if(reasonSel != null){
				reason = reasonSel.getExceReason(info.getExceCode(), info.getThrowable());
				if(log.isDebugEnabled()){
					log.debug("异常类编码【"+classBean.getClassCode()+"】通过实现类【"
							+reasonSel.getClass().getName()+"】获取异常自定义原因。");
					log.debug("获取异常自定义原因为："+reason);
				}
			}else{
				if(log.isDebugEnabled()){
					log.debug("异常类编码【"+classBean.getClassCode()+"】未配置获取异常自定义原因实现类。");
				}
			}
		}
		//取默认原因
		if(StringUtils.isEmptyString(reason)){
			reason = classBean.getDefaultExceReason();
			if(log.isDebugEnabled()){
				log.debug("通过异常编码【"+info.getExceCode()+"】获取异常原因为空。");
				log.debug("获取异常类编码【"+info.getClassCode()+"】所关联的默认异常原因");
			}
		}
		//取异常名称
		if(StringUtils.isEmptyString(reason)){
			reason = info.getExceName();
			if(StringUtils.isEmptyString(reason)){
				// The exception name is the last fallback, so an empty name here means no source
				// produced any text.
				InnerException.throwSelf("根据异常编码【"+info.getExceCode()+"】获取异常原因失败。");
			}
		}
		if(log.isDebugEnabled()){
			log.debug("根据异常编码【"+info.getExceCode()+"】获取异常原因成功："+reason);
		}
		info.setReason(reason);
		return true;
	}
}
