/*
 * Interns currency pairs so each base/counter symbol maps to one shared instance, created on first
 * request and kept in a static map guarded by its own lock. With no equals override, pairs are
 * compared by reference. DUMMY marks an unset pair and is never placed in the map.
 */
package com.calravik.connector.quote.common;

import java.util.HashMap;
import java.util.Map;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

public final class CurrencyPair {
    public static final CurrencyPair DUMMY = new CurrencyPair();

    private static final Map<String,CurrencyPair> CP_MAP = new HashMap<>();

    private final String ebsSymbol; // baseCcy+'/'+counterCcy

    private CurrencyPair(){
        ebsSymbol = "DUMMY";
    }

    private CurrencyPair( String baseCcy, String counterCcy ){
        // Either currency containing a slash is refused, so a stored symbol has exactly one slash.
        checkArgument( (checkNotNull(baseCcy, " base currency should not be null").contains("/"))==false, "baseCcy does not contain /");
        checkArgument( (checkNotNull(counterCcy, " counter currency should not be null").contains("/"))==false, "counterCcy does not contain /");
        this.ebsSymbol = new StringBuilder(6).append(baseCcy).append('/').append(counterCcy).toString();
    }

    public static CurrencyPair getInstance(String baseCcy, String counterCcy){
        String ebsSymbol = new StringBuilder(6).append(baseCcy).append('/').append(counterCcy).toString();

        // Lookup and insertion share one lock, so two threads asking for the same new symbol
        // receive the same instance.
        synchronized( CP_MAP ) {
            CurrencyPair cp = CP_MAP.get(ebsSymbol);
            if( cp==null ) {
                cp = new CurrencyPair(baseCcy, counterCcy);
                CP_MAP.put(ebsSymbol, cp);
            }
            return cp;
        }
    }

    public static CurrencyPair getInstance(String ebsSymbol){
        // Splits at the first slash: "EUR/USD" gives "EUR" and "USD"; with no slash an
        // IllegalArgumentException is thrown.
        int i = ebsSymbol.indexOf('/');
        checkArgument( i>=0, "Invalid EBS symbol:%s ", ebsSymbol);

        String baseCcy = ebsSymbol.substring(0, i);
        String counterCcy = ebsSymbol.substring(i + 1);
        return getInstance(baseCcy, counterCcy);
    }

    public String getEbsSymbol() {
        return ebsSymbol;   // "RUB/USD", "CHF/JPY"
    }

    @Override
    public String toString() {
        return ebsSymbol;
    }
}
