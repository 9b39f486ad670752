/*
 * Logs a whole exception record at error level through Apache Commons Logging.
 */
package com.jalnovia.common.exception.core.custom.logging;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.custom.ILogging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 *
 * 功能描述：使用commonslogging 打印异常
 */
public class CommonsLoggingImpl implements ILogging {
    private static final transient Log log = LogFactory
            .getLog(CommonsLoggingImpl.class);

    @Override
    public void logging(ThrowableInfo info) {
        // The ThrowableInfo object itself is passed as the message, so the logged text is whatever
        // its toString produces; no separate throwable argument is given.
        log.error(info);
    }
}
