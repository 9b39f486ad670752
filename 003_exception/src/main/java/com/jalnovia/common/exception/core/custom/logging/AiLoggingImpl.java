/*
 * Writes one exception record through the project logger's system channel under the exception log
 * category, as a single array of strings.
 */
package com.jalnovia.common.exception.core.custom.logging;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.ILogging;
import com.jalnovia.common.exception.core.helpers.ThrowableUtil;
import com.jalnovia.common.log.access.Logger;
import com.jalnovia.common.log.core.Log;

/** 
 * 
 * 功能描述：使用AiLogging打印异常
 */
public class AiLoggingImpl implements ILogging {
    private static final transient Logger logger = Logger
            .getLogger(AiLoggingImpl.class);

    @Override
    public void logging(ThrowableInfo info) {
        // The array order is type code, class code, exception code, message, system context
        // entries, business context entries, then the stack text from ThrowableUtil; the two
        // context entries are turned into text with toString.
        logger.system(Log.EXCEPTION, new String[] { info.getTypeCode(), info.getClassCode(),
                info.getExceCode(), info.getMessage(), info.getContext()
                        .systemGetAll().toString(), info.getContext()
                        .busiGetAll().toString(), ThrowableUtil.getStackMsg(info
                        .getThrowable()) });
    }
}
