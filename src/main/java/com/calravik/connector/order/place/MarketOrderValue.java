package com.calravik.connector.order.place;

import com.calravik.connector.order.common.OrderType;
import com.calravik.connector.quote.common.CurrencyPair;

/**
 * An order at the market's rate, so it takes no rate of its own.
 */
public class MarketOrderValue extends AbstractSingleOrderValue {

    public MarketOrderValue() {
    }

    /**
     * setContingent refuses a market order as a contingent part with IllegalArgumentException.
     */
    public MarketOrderValue(long id, long accountId, CurrencyPair currencyPair, double size) {
        super(id, accountId, currencyPair, size);
    }

    /**
     * Without an id, getId reports -1 and the order equals only itself.
     */
    public MarketOrderValue(long accountId, CurrencyPair currencyPair, double size) {
        super(accountId, currencyPair, size);
    }

    @Override
    OrderType getExpectedOrderType() {
        return OrderType.MARKET;
    }
}
