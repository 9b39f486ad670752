package com.jalnovia.common.util.generator;

/**
 * 数值生成接口
 *
 */
public interface INumberGenerator {

    /**
     * 获取下一个值
     */
    Number next();

    /**
     * 重置序列
     */
    void reset();
}
