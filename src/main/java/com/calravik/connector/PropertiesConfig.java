/*
 * Reads a Properties object once in the constructor and turns it into fixed fields served by the
 * Config getters: connection credentials, flags, class name, file paths, two thread pool settings
 * and retry settings. The constructor keeps a reference to the caller's Properties rather than a
 * copy, and the generic getProperty, getLongProperty, getIntegerProperty and getDoubleProperty
 * methods read it on every call. Later changes to that object therefore reach those methods but
 * not the values already cached in fields. Malformed numbers fall back to defaults: silently
 * during construction, with a warning in the public getters.
 */
package com.calravik.connector;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link Config} implementation which uses {@link Properties} file to resolve it's parameters.
 */
public class PropertiesConfig implements Config {

    public static final String PROP_URL = "url";

    public static final String PROP_LOGIN = "login";

    public static final String PROP_PASSWORD = "password";

    public static final String PROP_STANDBY = "standby";

    public static final String PROP_QUOTE_LOGGER = "logger.quotes";

    public static final String PROP_BEA_HOME = "bea.home";

    public static final String PROP_POLICY = "policy";

    public static final String PROP_CACERTS = "cacerts";

    public static final String PROP_TP_INBOUND_PREFIX = "threadpool.inbound.";

    public static final String PROP_TP_OUTBOUND_PREFIX = "threadpool.outbound.";

    public static final String PROP_TP_MIN = "min";

    public static final String PROP_TP_MAX = "max";

    public static final String PROP_TP_INC = "inc";

    public static final String PROP_TP_TIMEOUT = "timeout";

    public static final String PROP_APPLICATION_TYPE = "application.type";

    public static final String PROP_APPLICATION_VERSION = "application.version";

    public static final String PROP_TP_FACTOR = "factor";

    public static final String EXECUTORS_RECOVERABLE_TRY_LIMIT = "executors.recoverable.tryLimit";

    public static final String EXECUTORS_RECOVERABLE_RETRY_TIMEOUT = "executors.recoverable.retryTimeout";

    private static final String PROP_ACKNOWLEDGEMENT_REQUIRED = "message.acknowledgement.required";

    private static final String PROP_MESSAGE_REDELIVER_ON_STARTUP = "message.redelivered.on.startup";

    private static final Logger logger = LoggerFactory.getLogger(PropertiesConfig.class);

    private final Properties properties;

    private final String url;

    private final String login;

    private final char[] password;

    private final boolean standby;

    private final boolean messageAcknowledgeRequired;

    private final boolean messageRedeliveredOnStartup;

    private final String quoteLogger;

    private final ThreadPoolConfig inbound;

    private final ThreadPoolConfig outbound;

    private final String beaHome;

    private final String policy;

    private final String cacerts;

    private final RecoverableCommandExecutorConfig executorConfig;

    public PropertiesConfig(Properties configProperties) {
        // An empty baseDir leaves the configured or default relative paths such as "conf/cacerts"
        // unchanged.
        this(configProperties, "");
    }

    public PropertiesConfig(Properties configProperties, String baseDir) {
        Preconditions.checkNotNull(configProperties, "Config properties can't be null");
        Preconditions.checkNotNull(baseDir, "Parameter baseDir can't be null");
        properties = configProperties;
        // Url and login default to null through Properties.getProperty directly, so a missing key
        // yields null here instead of the IllegalStateException getString would raise.
        url = configProperties.getProperty(PROP_URL, null);
        login = configProperties.getProperty(PROP_LOGIN, null);
        // A missing password becomes an empty char array. The array is built once, and
        // clearPassword and getPassword both work on this same instance.
        password = configProperties.getProperty(PROP_PASSWORD, "").toCharArray();
        // Boolean.valueOf is true only for "true" in any letter case. For the two flags below that
        // default to true, a value like "yes" or "1" therefore turns them off.
        standby = Boolean.valueOf(getString(configProperties, PROP_STANDBY, "false"));
        messageAcknowledgeRequired = Boolean.valueOf(getString(configProperties, PROP_ACKNOWLEDGEMENT_REQUIRED, "true"));
        messageRedeliveredOnStartup = Boolean.valueOf(getString(configProperties, PROP_MESSAGE_REDELIVER_ON_STARTUP, "true"));
        quoteLogger = getString(configProperties, PROP_QUOTE_LOGGER, "com.calravik.connector.quote.view.impl.QuoteLogger");
        // baseDir is joined with no separator, so it must carry its own trailing one: "/opt/app/"
        // plus the default "conf" gives "/opt/app/conf".
        beaHome = baseDir + getString(configProperties, PROP_BEA_HOME, "conf");
        policy = baseDir + getString(configProperties, PROP_POLICY, "conf/jaas.policy");
        cacerts = baseDir + getString(configProperties, PROP_CACERTS, "conf/cacerts");
        // createThreadPoolConfig reads the properties field, so it must run after that field is
        // assigned above.
        inbound = createThreadPoolConfig(PROP_TP_INBOUND_PREFIX);
        outbound = createThreadPoolConfig(PROP_TP_OUTBOUND_PREFIX);
        executorConfig = createRecoverableExecutorConfig();
    }

    /**
     * Keys are prefix plus suffix, e.g. "threadpool.inbound.max". Defaults are min 10, max 100,
     * inc 10, timeout 60000 and factor 0.8. The int casts keep only the low 32 bits, so 4294967306
     * becomes 10.
     */
    private ThreadPoolConfig createThreadPoolConfig(String propPrefix) {
        int min = (int) getLong(properties, propPrefix + PROP_TP_MIN, 10);
        int max = (int) getLong(properties, propPrefix + PROP_TP_MAX, 100);
        int inc = (int) getLong(properties, propPrefix + PROP_TP_INC, 10);
        long timeout = getLong(properties, propPrefix + PROP_TP_TIMEOUT, 60000);
        float factor = (float) getDouble(properties, propPrefix + PROP_TP_FACTOR, 0.8);
        return new ThreadPoolConfigImpl(min, max, inc, timeout, factor);
    }

    /**
     * Reads "executors.recoverable.tryLimit" (default 10) and "executors.recoverable.retryTimeout"
     * (default 10000). The same narrowing cast applies to the try limit.
     */
    private RecoverableCommandExecutorConfig createRecoverableExecutorConfig() {
        int tryLimit = (int) getLong(properties, EXECUTORS_RECOVERABLE_TRY_LIMIT, 10);
        long retryTimeout = getLong(properties, EXECUTORS_RECOVERABLE_RETRY_TIMEOUT, 10000);
        return new RecoverableCommandExecutorConfigImpl(tryLimit, retryTimeout);
    }

    /**
     * A missing key makes Long.parseLong throw on null, and text like " 5" or "5s" fails to parse.
     * Both are caught and return defValue with no log, unlike getLongProperty.
     */
    private long getLong(Properties props, String key, long defValue) {
        String s = props.getProperty(key);
        long result = defValue;
        try {
            result = Long.parseLong(s);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Double.parseDouble throws NullPointerException for a missing key. The broad catch turns
     * that, and any malformed text, into defValue.
     */
    private double getDouble(Properties props, String key, double defValue) {
        String s = props.getProperty(key);
        double result = defValue;
        try {
            result = Double.parseDouble(s);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Throws only when the key is absent and defValue is null. Every call in this class passes a
     * non-null default, so the exception can only come from subclass calls.
     */
    protected final String getString(Properties props, String key, String defValue) {
        String s = props.getProperty(key, defValue);
        if (s == null) {
            throw new IllegalStateException("Required property undefined: '" + key + "'");
        }
        return s;
    }

    /**
     * Returns a copy so callers cannot alter this config's backing Properties. putAll copies only
     * the direct entries, not values reachable through a defaults chain, which getProperty would
     * still find.
     */
    public Properties getProperties() {
        Properties result = new Properties();
        result.putAll(properties);
        return result;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getLogin() {
        return login;
    }

    @Override
    public char[] getPassword() {
        // Returns the internal array itself, so a caller's edits or a later clearPassword show
        // through every reference.
        return password;
    }

    @Override
    public void clearPassword() {
        // Zeroes the array in place while keeping its length. Afterwards getPassword returns the
        // same number of '\0' characters, not the original password.
        Arrays.fill(password, '\0');
    }

    @Override
    public boolean isStandby() {
        return standby;
    }

    @Override
    public boolean isMessageAcknowledgementRequired() {
        return messageAcknowledgeRequired;
    }

    @Override
    public boolean isMessageRedeliveredOnStartup() {
        return messageRedeliveredOnStartup;
    }

    @Override
    public String getQuoteLogger() {
        return quoteLogger;
    }

    @Override
    public ThreadPoolConfig getInboundThreadPoolConfig() {
        return inbound;
    }

    @Override
    public ThreadPoolConfig getOutboundThreadPoolConfig() {
        return outbound;
    }

    @Override
    public RecoverableCommandExecutorConfig getRecoverableExecutorConfig() {
        return executorConfig;
    }

    @Override
    public String getBeaHome() {
        return beaHome;
    }

    @Override
    public String getPolicy() {
        return policy;
    }

    @Override
    public String getCacerts() {
        return cacerts;
    }

    /**
     * Unlike the cached getters, this reads the live Properties on each call.
     */
    @Override
    public String getProperty(String propertyName, String defaultValue) {
        return properties.getProperty(propertyName, defaultValue);
    }

    @Override
    public long getLongProperty(String propertyName, long defaultValue) {
        // A missing key returns the default with no log. Text that fails to parse, e.g. "10s",
        // also returns the default but logs a warning first.
        String property = properties.getProperty(propertyName);
        if (property == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(property);
        } catch (NumberFormatException ignore) {
            logger.warn("Can't parse as long property {} with value {}. will use default value {}", propertyName, property, defaultValue);
            return defaultValue;
        }
    }

    @Override
    public int getIntegerProperty(String propertyName, int defaultValue) {
        // Follows getLongProperty, but values beyond int range such as "3000000000" also fail to
        // parse and fall back with a warning.
        String property = properties.getProperty(propertyName);
        if (property == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(property);
        } catch (NumberFormatException ignore) {
            logger.warn("Can't parse as integer property {} with value {}. will use default value {}", propertyName, property, defaultValue);
            return defaultValue;
        }
    }

    @Override
    public double getDoubleProperty(String propertyName, double defaultValue) {
        // Follows getLongProperty. Double.parseDouble accepts surrounding whitespace and forms
        // like "1e3", so fewer values reach the warning branch.
        String property = properties.getProperty(propertyName);
        if (property == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(property);
        } catch (NumberFormatException ignore) {
            logger.warn("Can't parse as double property {} with value {}. will use default value {}", propertyName, property, defaultValue);
            return defaultValue;
        }
    }
}
