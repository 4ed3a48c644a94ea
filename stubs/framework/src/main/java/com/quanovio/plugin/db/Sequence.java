/*
 * Synchronized singleton; a clock going back reuses the last millisecond, and counter wrap borrows
 * the next millisecond.
 */
package com.quanovio.plugin.db;

/**
 * Stand-in (stubs/framework): unique, increasing long ids (milliseconds since 2020 shifted left, then a counter within
 * the millisecond).
 */
public final class Sequence {

    private static final long EPOCH = 1577836800000L;
    private static final int COUNTER_BITS = 22;
    private static final long COUNTER_MASK = (1L << COUNTER_BITS) - 1;
    private static final Sequence INSTANCE = new Sequence();

    private long lastMillis = -1L;
    private long counter;

    private Sequence() {
    }

    public static Sequence getInstance() {
        return INSTANCE;
    }

    public synchronized long nextId() {
        long now = System.currentTimeMillis();
        if (now < lastMillis) {
            now = lastMillis;
        }
        if (now == lastMillis) {
            counter = (counter + 1) & COUNTER_MASK;
            if (counter == 0) {
                now = lastMillis + 1;
            }
        } else {
            counter = 0;
        }
        lastMillis = now;
        return ((now - EPOCH) << COUNTER_BITS) | counter;
    }
}
