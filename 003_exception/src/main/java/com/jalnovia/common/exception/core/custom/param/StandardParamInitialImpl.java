/*
 * Copies the parameters carried by a BaseException into the business part of the exception
 * context; any other throwable leaves the context unchanged.
 */
package com.jalnovia.common.exception.core.custom.param;

import com.jalnovia.common.exception.core.ThrowableContext;
import com.jalnovia.common.exception.core.custom.IParamInitial;
import com.jalnovia.common.exception.core.spi.BaseException;

/** 
 *
 * 功能描述：标准业务参数初始化
 */
public class StandardParamInitialImpl implements IParamInitial {
    @Override
    public void initial(Throwable throwable, ThrowableContext context) {
        if (throwable instanceof BaseException) {
            context.busiPutAll(((BaseException)throwable).getAll());
        }
    }
}
