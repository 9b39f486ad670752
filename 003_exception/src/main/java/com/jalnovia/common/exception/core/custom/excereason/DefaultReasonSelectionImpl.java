/*
 * Supplies the exception reason as the throwable's own message and ignores the exception code it
 * is given.
 */
package com.jalnovia.common.exception.core.custom.excereason;

import com.jalnovia.common.exception.core.custom.IExceReasonSelection;

/** 
 * 
 * 功能描述：异常原因选择实现
 */
public class DefaultReasonSelectionImpl implements IExceReasonSelection {
    @Override
    public String getExceReason(String exceCode, Throwable t) {
        return t.getMessage();
    }
}
