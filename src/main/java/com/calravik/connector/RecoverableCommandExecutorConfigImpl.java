/*
 * Immutable value of a try limit and a retry timeout, stored as given without range checks and
 * returned unchanged by the two getters.
 */
package com.calravik.connector;

public class RecoverableCommandExecutorConfigImpl implements RecoverableCommandExecutorConfig {

    private final int tryLimit;

    private final long retryTimeout;

    public RecoverableCommandExecutorConfigImpl(int tryLimit, long retryTimeout) {
        this.tryLimit = tryLimit;
        this.retryTimeout = retryTimeout;
    }

    @Override
    public int getTryLimit() {
        return tryLimit;
    }

    @Override
    public long getRetryTimeout() {
        return retryTimeout;
    }
}
