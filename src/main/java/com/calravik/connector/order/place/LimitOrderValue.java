/*
 * Limit order value. Its constructors pass id, account (as a number or an external string),
 * currency pair, size and rate unchanged to the shared base class, and getExpectedOrderType names
 * LIMIT, which the order reports as its type.
 */
package com.calravik.connector.order.place;

import com.calravik.connector.order.common.OrderType;
import com.calravik.connector.quote.common.CurrencyPair;

public class LimitOrderValue extends AbstractSingleOrderValue {

    public LimitOrderValue() {
    }

    public LimitOrderValue(long id, long accountId, CurrencyPair currencyPair, double size, double rate) {
        super(id, accountId, currencyPair, size, rate);
    }

    public LimitOrderValue(long id, String externalAccountId, CurrencyPair currencyPair, double size, double rate) {
        super(id, externalAccountId, currencyPair, size, rate);
    }

    @Override
    OrderType getExpectedOrderType() {
        return OrderType.LIMIT;
    }
}
