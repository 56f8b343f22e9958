package com.calravik.connector.order.common;

import com.calravik.connector.quote.common.CurrencyPair;

/**
 * An order of one size in one currency pair, as opposed to a group of orders.
 */
public interface SingleOrder extends Order {

    /**
     * Orders built with an external account id report 0 here.
     */
    long getAccountId();

    CurrencyPair getCurrencyPair();

    /**
     * Never 0 or NaN on order values, because setSize refuses both. Negative sizes such as -500
     * are kept.
     */
    double getSize();

    /**
     * Id of the one-cancels-other group this order stands in, or 0 when it stands in none.
     */
    long getOcoGroupId();

    /**
     * The order placed once this one is done, or null.
     */
    Order getContingentPart();
}
