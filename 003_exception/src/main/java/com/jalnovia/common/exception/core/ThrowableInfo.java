/*
 * Gathers what is known about one caught throwable: the throwable itself, its definition and class
 * beans, reason, message, a lazily built result and a context of system and business parameters.
 * Getters that read codes, names or ids through the beans return null or 0L until setClassBean or
 * setDefinitionBean attaches them. The inner ThrowableResult and toString read the live fields, so
 * later setter calls show through both.
 */
package com.jalnovia.common.exception.core;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.bean.ExceDefineBean;
import com.jalnovia.common.exception.core.helpers.ThrowableUtil;
import com.jalnovia.common.exception.core.spi.Result;

import java.util.Map;

/**
 * 异常组件数据信息
 */
public class ThrowableInfo {
	// 异常定义信息
	private ExceDefineBean defineBean;
	// 异常原因类别
	private ExceClassBean classBean;
	// 异常原因
	private String reason;
	// 异常消息告警
	private String message;
	// 异常catch到的数据
	private Throwable throwable;
	// 异常处理后结果
	private Result result;
	// 异常上下文参数
	private ThrowableContext context;

	/**
	 * The context gets a back reference to this object before any parameters are copied in, and
	 * system parameters are loaded before business ones.
	 */
	public ThrowableInfo(Throwable throwable, Map systemParams, Map busiParams) {
		this.throwable = throwable;
		this.context = new ThrowableContext(this);
		this.context.systemPutAll(systemParams);
		this.context.busiPutAll(busiParams);
	}

	/**
	 * 获取模块标识
	 */
	public long getModuleId() {
		// With no definition attached this gives 0L, so callers cannot tell that case from a
		// definition whose module id is 0.
		if (defineBean == null)
			return 0L;
		return defineBean.getModuleId();
	}

	/**
	 * 获取异常大类编码
	 */
	public String getTypeCode() {
		if (classBean == null)
			return null;
		return classBean.getTypeCode();
	}
	
	/**
	 * 获取异常类别编码
	 */
	public String getClassCode() {
		if (classBean == null)
			return null;
		return classBean.getClassCode();
	}
	
	/**
	 * 获取异常类别
	 */
	public String getClassName() {
		if (classBean == null)
			return null;
		return classBean.getClassName();
	}

	/**
	 * 获取异常编码
	 */
	public String getExceCode() {
		if (defineBean == null)
			return null;
		return defineBean.getExceCode();
	}

	/**
	 * 获取异常名称
	 */
	public String getExceName() {
		if (defineBean == null)
			return null;
		return defineBean.getExceName();
	}

	/**
	 * 获取异常原因描述模板
	 */
	public String getReasonTemplate() {
		if (classBean == null)
			return null;
		return classBean.getReasonTemplate();
	}

	/**
	 * 获取异常大类
	 */
	public ExceClassBean getClassBean() {
		return classBean;
	}

	/**
	 * 获取方案标识
	 */
	public long getSchemeId() {
		if (defineBean == null)
			return 0L;
		return defineBean.getSchemeId();
	}

	/**
	 * 设置异常大类
	 */
	public void setClassBean(ExceClassBean classBean) {
		this.classBean = classBean;
	}

	/**
	 * 获取异常定义
	 */
	public ExceDefineBean getDefinitionBean() {
		return defineBean;
	}

	/**
	 * 设置异常定义
	 */
	public void setDefinitionBean(ExceDefineBean defineBean) {
		this.defineBean = defineBean;
	}

	/**
	 * 获取异常消息
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 设置异常消息
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 获取处理后结果
	 */
	public Result getResult() {
		// Built on first call and reused afterwards; because it is an inner object reading this
		// instance's fields, it needs no refresh when the message or definition changes.
		if (result == null) {
			result = new ThrowableResult();
		}
		return result;
	}

	/**
	 * 获取异常
	 */
	public Throwable getThrowable() {
		return throwable;
	}

	/**
	 * 设置异常
	 */
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	/**
	 * 获取原因
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * 设置原因
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * 获取异常参数上下文
	 */
	public ThrowableContext getContext() {
		return context;
	}

	public ThrowableBean toBean() {
		return new ThrowableBean(this);
	}

	public String toString() {
		StringBuilder sbud = new StringBuilder();
		// Needs a non-null throwable, or this dereference throws NullPointerException.
		sbud.append("ThrowableClass=").append(getThrowable().getClass().getName());
		// Codes and message are appended only when present, while context and stack trace always
		// are; with only exceCode "E1" set the text reads
		// "ThrowableClass=...,ExceCode=E1,Context=...,StackTrace=...".
		if (getTypeCode() != null) {
			sbud.append(",").append("ExceTypeCode=").append(getTypeCode());
		}
		if (getClassCode() != null) {
			sbud.append(",").append("ExceClassCode=").append(getClassCode());
		}
		if (getExceCode() != null) {
			sbud.append(",").append("ExceCode=").append(getExceCode());
		}
		if (getMessage() != null) {
			sbud.append(",").append("ExceMessage=").append(getMessage());
		}
		sbud.append(",").append("Context=").append(context);
		sbud.append(",").append("StackTrace=").append(ThrowableUtil.getStackMsg(throwable));
		return sbud.toString();
	}

	/**
	 * 请求响应Bean对象
	 */
	public class ThrowableResult implements Result {

		public ThrowableResult() {
		}

		public String getCode() {
			// Null until a definition bean is attached to the outer object.
			return getExceCode();
		}

		public String getMessage() {
			// Reads the outer field directly, because a plain getMessage() call here would resolve
			// to this method and recurse.
			return ThrowableInfo.this.message;
		}

		public String toString() {
			StringBuilder sbud = new StringBuilder();
			sbud.append("code:").append(this.getCode()).append(" , ").append("message:").append(this.getMessage());
			return sbud.toString();
		}
	}

}
