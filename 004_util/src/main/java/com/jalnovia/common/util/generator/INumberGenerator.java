package com.jalnovia.common.util.generator;

/**
 * æ•°å€¼ç”Ÿæˆæ¥å?
 *
 */
public interface INumberGenerator {

    /**
     * è·å–ä¸‹ä¸€ä¸ªå€?
     */
    Number next();

    /**
     * é‡ç½®åºåˆ—
     */
    void reset();
}
