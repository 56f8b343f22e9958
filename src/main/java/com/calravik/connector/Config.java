package com.calravik.connector;

/**
 * Connector settings. The password is handed out as a mutable char array so callers can wipe it
 * after login via clearPassword; getters never reopen the source. Numeric property getters fall
 * back to the given default when the key is missing or unparsable, so callers always receive a
 * usable value.
 */
public interface Config {

    /**
     * Endpoint address.
     */
    String getUrl();

    /**
     * Login.
     */
    String getLogin();

    /**
     * Password.
     */
    char[] getPassword();

    /**
     * User clear access to password (overwrite with 0).
     */
    void clearPassword();

    /**
     * Whether standby mode enabled.
     */
    boolean isStandby();

    /**
     * Whether inbound-outbound messaging pattern enabled.
     */
    boolean isMessageAcknowledgementRequired();

    /**
     * Whether messages, sent before connect, should be delivered.
     */
    boolean isMessageRedeliveredOnStartup();

    /**
     * Fully-qualified name of quote view component.
     */
    String getQuoteLogger();

    /**
     * Inbound thread pool (for incoming JMS messages) configuration.
     */
    ThreadPoolConfig getInboundThreadPoolConfig();

    /**
     * Outbound thread pool (for responding incoming JMS messages) configuration.
     */
    ThreadPoolConfig getOutboundThreadPoolConfig();

    /**
     * Errors retry command executor configuration.
     */
    RecoverableCommandExecutorConfig getRecoverableExecutorConfig();

    /**
     * Path to BEA home folder.
     */
    String getBeaHome();

    /**
     * Path to application's policy file.
     */
    String getPolicy();

    /**
     * Path to cacerts file.
     */
    String getCacerts();

    /**
     * Gets string property value.
     *
     * @param propertyName name of need property to get value.
     * @param defaultValue default value to return when property not found.
     * @return property value or default value if property not found.
     */
    String getProperty(String propertyName, String defaultValue);

    /**
     * Gets long property value.
     *
     * @param propertyName name of need property to get value.
     * @param defaultValue default value to return when property not found.
     * @return property value or default value if property not found.
     */
    long getLongProperty(String propertyName, long defaultValue);

    /**
     * Gets integer property value.
     *
     * @param propertyName name of need property to get value.
     * @param defaultValue default value to return when property not found.
     * @return property value or default value if property not found.
     */
    int getIntegerProperty(String propertyName, int defaultValue);

    /**
     * Gets double property value.
     *
     * @param propertyName name of need property to get value.
     * @param defaultValue default value to return when property not found.
     * @return property value or default value if property not found.
     */
    double getDoubleProperty(String propertyName, double defaultValue);

}
