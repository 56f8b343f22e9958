/*
 * Immutable value of five thread pool settings, stored as given without range checks and returned
 * unchanged by the getters. Callers must pass them in the order min, max, inc, timeout, factor,
 * because the three ints and the long would accept each other's places.
 */
package com.calravik.connector;

public class ThreadPoolConfigImpl implements ThreadPoolConfig {

    private final int min;

    private final int max;

    private final int inc;

    private final long timeout;

    private final float factor;

    public ThreadPoolConfigImpl(int min, int max, int inc, long timeout, float factor) {
        this.min = min;
        this.max = max;
        this.inc = inc;
        this.timeout = timeout;
        this.factor = factor;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public int getMax() {
        return max;
    }

    @Override
    public int getInc() {
        return inc;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public float getFactor() {
        return factor;
    }
}
