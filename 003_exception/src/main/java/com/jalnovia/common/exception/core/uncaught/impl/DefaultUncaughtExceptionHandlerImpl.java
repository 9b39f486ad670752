/*
 * Resolves a result code and message for an exception that normal handling could not parse,
 * falling back step by step. The code is taken first from the ThrowableInfo, then from the
 * exception itself if it is a BaseException, then from the default code of its exception class
 * bean, and finally from the global default in CoreConst. The message comes from the
 * ThrowableInfo, or else from the exception, and both are wrapped in a DefaultResult.
 */
package com.jalnovia.common.exception.core.uncaught.impl;

import com.jalnovia.common.exception.config.bean.ExceClassBean;
import com.jalnovia.common.exception.config.helpers.StringUtils;
import com.jalnovia.common.exception.core.CoreConst;
import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.spi.BaseException;
import com.jalnovia.common.exception.core.spi.Result;
import com.jalnovia.common.exception.core.uncaught.IUncaughtExceptionHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 
 * 默认的异常对象处理器
 * 
 * 该接口主要用于处理未捕获的异常对象，包括Error（也是Throwable的实现类），和其他未能正常解析的异常
 * 
 * 
 */
public class DefaultUncaughtExceptionHandlerImpl implements
        IUncaughtExceptionHandler {

    private static final transient Log log = LogFactory
            .getLog(DefaultUncaughtExceptionHandlerImpl.class);

    public Result uncaughtException(ThrowableInfo exceptionInfo,
            Throwable throwable) {
        if (log.isDebugEnabled()) {
            log.debug("异常处理不成功，准备采取默认方式获取异常定义...");
        }

        Throwable exceptionObject = exceptionInfo.getThrowable();
        String exceCode = exceptionInfo.getExceCode();
        String classCode = exceptionInfo.getClassCode();
        String message = exceptionInfo.getMessage();
        // The class-bean fallback is tried only when the BaseException branch also gives an empty
        // code. A plain RuntimeException with no code in the info goes straight to the class bean.
        if (StringUtils.isEmptyString(exceCode)) {
            if (exceptionObject instanceof BaseException) {
                exceCode = ((BaseException) exceptionObject).getExceCode();
            }
            // 取异常对应异常类的默认异常编码
            if (StringUtils.isEmptyString(exceCode)) {
                if (log.isDebugEnabled()) {
                    log.debug(new StringBuilder().append("异常编码为空，准备获取异常类编码")
                            .append(classCode).append("的默认异常编码")
                            .toString());

                }
                ExceClassBean bean = exceptionInfo.getClassBean();
                if (bean != null) {
                    exceCode = bean.getDefaultExceCode();
                }
            }
        }
        // 取全局默认的异常定义
        if (StringUtils.isEmptyString(exceCode)) {
            // 在缓存中无法获取到默认配置，则采用全局默认异常编码
            exceCode = CoreConst.ExceCode.DEFAULT;

            // Logged at error level because reaching this point means that neither the info, nor
            // the exception, nor its class bean supplied a code.
            log.error("异常对象为空，默认使用全局默认异常编码99999");
        }

        if (StringUtils.isEmptyString(message)) {// 当用户没有主动的定义异常信息,默认用异常原因
            // Throwable's default toString gives the class name, so an exception thrown without a
            // message still yields descriptive text.
            message = exceptionObject.getMessage() == null ? exceptionObject
                    .toString() : exceptionObject.getMessage();
        }
        return new DefaultResult(exceCode, message);
    }

    /**
     * 返回给到业务系统的默认结果对象
     */
    public class DefaultResult implements Result {

        private String code;

        private String message;

        public DefaultResult(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {

            return code;
        }

        public String getMessage() {

            return message;
        }

        /**
         * Formats as "code:<code> , message:<message>", for example "code:E1 , message:timeout".
         */
        public String toString() {
            StringBuilder sbud = new StringBuilder();
            sbud.append("code:").append(getCode()).append(" , message:").append(
                    getMessage());

            return sbud.toString();
        }
    }

}
