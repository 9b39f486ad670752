/*
 * Builds the message returned for an exception by filling {key} placeholders from the
 * ThrowableContext. The reason text is resolved and stored first. If a reason template is present,
 * it is resolved too and overwrites that message; otherwise the reason-based message stands.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.ThrowableContext;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.handle.IHandle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: 本处理用于生成异常返回信息</p>
 */
public class MessageBuilderHandleImpl implements IHandle{
	
	private transient static Log log = LogFactory.getLog(MessageBuilderHandleImpl.class);
	
	public MessageBuilderHandleImpl(){
	}
	
	public boolean handle(ThrowableInfo info) {
		if(log.isDebugEnabled()){
			log.debug("【exception】【match】【msgBuilder】准备组装异常信息...");
		}
		ThrowableContext context = info.getContext();
		String message = info.getReason();
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("获取异常原因：").append(message).append("，开始异常返回信息匹配。").toString());
		}
		message = builder(message, context);
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常返回信息匹配结果：").append(message).toString());
		}
		info.setMessage(message);
		// When both are set, the template takes priority over the reason.
		message = info.getReasonTemplate();
		if(StringUtils.isEmptyString(message)){
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("异常类编码【")
					.append(info.getClassCode())
					.append("】关联异常原因模版为空，异常返回信息匹配结束。")
					.toString());
			}
			return true;
		}
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常类编码【")
				.append(info.getClassCode())
				.append("】关联异常原因模版：")
				.append(message)
				.toString());
		}
		message = builder(message, context);
		if(log.isDebugEnabled()){
			log.debug(new StringBuilder("异常返回信息根据异常原因模版匹配后结果：").append(message).toString());
		}
		info.setMessage(message);
		return true;
	}
	
	/**
	 * 根据相应规则解析ThrowableContext中的参数值
	 * @param message
	 * @param context
	 * @return
	 */
	private String builder(String message, ThrowableContext context){
		// Empty input gives null, so an empty reason sets the message to null.
		if(StringUtils.isEmptyString(message)){
			return null;
		}
		int length = message.length();
		StringBuilder sbud = new StringBuilder(length + 50);
		int index = 0;
		int leftBrace;
		int rightBrace;
		while(true){
			leftBrace = message.indexOf("{", index);
			if(leftBrace < 0){
				break;
			}
			// The search starts from the left brace, so text such as "{a{b}" gives the key "a{b".
			rightBrace = message.indexOf("}", leftBrace);
			// An unclosed brace ends scanning, and the rest of the text is copied as it is.
			if(rightBrace < 0){
				break;
			}
			String key = message.substring(leftBrace + 1, rightBrace);
			Object value = context.get(key);
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("从异常原因中匹配到异常参数编码【")
					.append(key)
					.append("】，获取参数值：")
					.append(value)
					.toString());
			}
			// An unknown key keeps its placeholder text, so "Hi {name}" with no name stays "Hi
			// {name}".
			if(value == null){
				sbud.append(message.substring(index, rightBrace + 1));
			}else{
				// With name=Tom, "Hi {name}!" appends "Hi " and then "Tom", index moves past the
				// brace, and the tail adds "!" to give "Hi Tom!".
				sbud.append(message.substring(index, leftBrace)).append(value);
			}
			index = rightBrace + 1;
		}
		sbud.append(message.substring(index));
		if(index != 0){	// 此判断用于去除前期生成新的字符串操作~
			message = sbud.toString();
		}
		return message;
	}


}
