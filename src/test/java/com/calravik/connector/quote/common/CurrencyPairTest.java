/*
 * Checks that a pair built from two currencies and from the "EUR/USD" symbol is one shared
 * instance, and that malformed input is refused with IllegalArgumentException.
 */
package com.calravik.connector.quote.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class CurrencyPairTest {

    @Test
    public void currenciesAndSymbolGiveTheSameInstance() {
        CurrencyPair pair = CurrencyPair.getInstance("EUR", "USD");
        assertSame(pair, CurrencyPair.getInstance("EUR/USD"));
        assertEquals("EUR/USD", pair.getEbsSymbol());
    }

    @Test(expected = IllegalArgumentException.class)
    public void symbolWithoutSlashIsRefused() {
        CurrencyPair.getInstance("EURUSD");
    }

    /**
     * A slash inside a currency is refused even though the symbol form itself uses a slash as
     * separator.
     */
    @Test(expected = IllegalArgumentException.class)
    public void currencyHoldingSlashIsRefused() {
        CurrencyPair.getInstance("EUR/X", "USD");
    }
}
