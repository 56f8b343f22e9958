/*
 * Checks how PropertiesConfig turns a Properties table into settings. It covers the defaults for
 * absent keys, the values read under each key, how a base directory is placed in front of relative
 * paths, the fallback to a default when a number will not parse, and the zeroing of the password
 * array by clearPassword. Each test builds its own config from literal key/value pairs, so no file
 * or shared state is involved.
 */
package com.calravik.connector;

import java.util.Properties;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PropertiesConfigTest {

    /**
     * Reads the arguments as key, value, key, value; an odd count makes keysAndValues[i + 1] run
     * past the end and throw ArrayIndexOutOfBoundsException.
     */
    private static Properties properties(String... keysAndValues) {
        Properties properties = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            properties.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return properties;
    }

    /**
     * The factor is compared with delta 0f, so it must match exactly, e.g. 0.8f and not a value
     * merely close to it.
     */
    private static void assertPool(ThreadPoolConfig pool, int min, int max, int inc, long timeout, float factor) {
        assertEquals(min, pool.getMin());
        assertEquals(max, pool.getMax());
        assertEquals(inc, pool.getInc());
        assertEquals(timeout, pool.getTimeout());
        assertEquals(factor, pool.getFactor(), 0f);
    }

    /**
     * With an empty table, every getter shown must return its built-in default:
     * 10/100/10/60000/0.8 for both pools, try limit 10 and retry timeout 10000.
     */
    @Test
    public void absentKeysGiveDefaults() {
        PropertiesConfig config = new PropertiesConfig(new Properties());
        assertFalse(config.isStandby());
        assertTrue(config.isMessageAcknowledgementRequired());
        assertTrue(config.isMessageRedeliveredOnStartup());
        assertEquals("com.calravik.connector.quote.view.impl.QuoteLogger", config.getQuoteLogger());
        assertPool(config.getInboundThreadPoolConfig(), 10, 100, 10, 60000, 0.8f);
        assertPool(config.getOutboundThreadPoolConfig(), 10, 100, 10, 60000, 0.8f);
        assertEquals(10, config.getRecoverableExecutorConfig().getTryLimit());
        assertEquals(10000, config.getRecoverableExecutorConfig().getRetryTimeout());
        assertEquals("conf/cacerts", config.getCacerts());
    }

    /**
     * Booleans accept "TRUE" as true and "no" as false. The outbound pool sets only max to 20, and
     * its other four values stay at their defaults, which shows that each pool key is read on its
     * own.
     */
    @Test
    public void setValuesAreReadUnderTheirOwnKeys() {
        PropertiesConfig config = new PropertiesConfig(properties(
                "url", "t3://localhost:7001", "standby", "TRUE",
                "message.acknowledgement.required", "false", "message.redelivered.on.startup", "no",
                "threadpool.inbound.min", "1", "threadpool.inbound.max", "2", "threadpool.inbound.inc", "3",
                "threadpool.inbound.timeout", "4", "threadpool.inbound.factor", "0.5",
                "threadpool.outbound.max", "20",
                "executors.recoverable.tryLimit", "3", "executors.recoverable.retryTimeout", "500"));
        assertEquals("t3://localhost:7001", config.getUrl());
        assertTrue(config.isStandby());
        assertFalse(config.isMessageAcknowledgementRequired());
        assertFalse(config.isMessageRedeliveredOnStartup());
        assertPool(config.getInboundThreadPoolConfig(), 1, 2, 3, 4, 0.5f);
        assertPool(config.getOutboundThreadPoolConfig(), 10, 20, 10, 60000, 0.8f);
        assertEquals(3, config.getRecoverableExecutorConfig().getTryLimit());
        assertEquals(500, config.getRecoverableExecutorConfig().getRetryTimeout());
    }

    /**
     * The expected values show the base directory put in front of each relative path: the default
     * conf and conf/cacerts, and the policy value set here.
     */
    @Test
    public void baseDirIsJoinedToPaths() {
        PropertiesConfig config = new PropertiesConfig(properties("policy", "etc/app.policy"), "/opt/app/");
        assertEquals("/opt/app/conf", config.getBeaHome());
        assertEquals("/opt/app/etc/app.policy", config.getPolicy());
        assertEquals("/opt/app/conf/cacerts", config.getCacerts());
    }

    /**
     * Unparsable text such as "soon", "half" or "1x" yields the given default rather than an
     * exception; a parsable "7" is returned, and an absent key also gives the default.
     */
    @Test
    public void malformedNumbersFallBackToDefaults() {
        PropertiesConfig config = new PropertiesConfig(properties(
                "threadpool.outbound.timeout", "soon", "threadpool.outbound.factor", "half", "bad", "1x", "good", "7"));
        assertPool(config.getOutboundThreadPoolConfig(), 10, 100, 10, 60000, 0.8f);
        assertEquals(5L, config.getLongProperty("bad", 5L));
        assertEquals(5, config.getIntegerProperty("bad", 5));
        assertEquals(5.0, config.getDoubleProperty("bad", 5.0), 0.0);
        assertEquals(7L, config.getLongProperty("good", 5L));
        assertEquals(5, config.getIntegerProperty("absent", 5));
    }

    /**
     * The array handed out is the one clearPassword overwrites: after the call it equals new
     * char[6], six '\0' characters, rather than the earlier contents.
     */
    @Test
    public void clearPasswordZeroesTheArrayHandedOut() {
        PropertiesConfig config = new PropertiesConfig(properties("password", "secret"));
        char[] password = config.getPassword();
        assertArrayEquals("secret".toCharArray(), password);
        config.clearPassword();
        assertArrayEquals(new char[6], password);
    }
}
