package com.calravik.connector;

/**
 * Settings of the executor that retries commands failed with recoverable errors.
 */
public interface RecoverableCommandExecutorConfig {

    /**
     * PropertiesConfig reads this from executors.recoverable.tryLimit, with a default of 10.
     */
    int getTryLimit();

    /**
     * PropertiesConfig reads this from executors.recoverable.retryTimeout, with a default of
     * 10000.
     */
    long getRetryTimeout();
}
