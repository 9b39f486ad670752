/*
 * Builds long IDs from the current epoch milliseconds followed by a counter zero-padded to
 * capacity digits. The limit check, the reset and the increment run together under the instance
 * lock, and the timestamp is read after the lock is released. Once the counter reaches maxValue it
 * restarts at zero.
 */
package com.jalnovia.common.util.generator;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 内存时间戳Long序列生成器
 *
 */
public class MemoryMillisLongGenerator implements INumberGenerator {

    private AtomicLong counter = new AtomicLong();

    private String format;

    private Long maxValue;

    /**
     * @param capacity 生成值容量
     */
    public MemoryMillisLongGenerator(int capacity) {
        this.format = "%s%0" + capacity + "d";
        // With capacity 5 the format is "%s%05d", and formatting 1 and 0 gives "100000". So
        // maxValue is 100000 and the counts run from 0 to 99999.
        this.maxValue = Long.valueOf(String.format(format, 1, 0));
    }

    public MemoryMillisLongGenerator() {
        this(5);
    }

    @Override
    public Long next() {
        long count;
        synchronized (this) {
            // 检查容量，扩容重置
            if (counter.longValue() >= maxValue) {
                reset();
            }
            count = counter.getAndIncrement();
        }
        // With millis 123, count 42 and capacity 5 the text is "12300042". The digit count is the
        // millis digits plus capacity, and Long.valueOf throws NumberFormatException once the
        // number exceeds the long range.
        return Long.valueOf(String.format(format, System.currentTimeMillis(), count));
    }

    @Override
    public void reset() {
        // Sets the shared counter back to zero. next calls this while holding the lock when the
        // limit is reached.
        counter.set(0);
    }

}
