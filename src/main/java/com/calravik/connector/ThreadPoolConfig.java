package com.calravik.connector;

/**
 * Thread pool settings, read by {@link PropertiesConfig} under a prefix such as "threadpool.inbound.".
 */
public interface ThreadPoolConfig {

    /**
     * PropertiesConfig defaults, used for absent or malformed keys: min 10, max 100, inc 10,
     * timeout 60000, factor 0.8.
     */
    int getMin();

    int getMax();

    int getInc();

    long getTimeout();

    float getFactor();
}
