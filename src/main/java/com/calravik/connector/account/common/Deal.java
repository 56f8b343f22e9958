/*
 * Read-only view of an executed deal, giving its ids, currency pair, size, rate, execution time,
 * realized profit or loss and commission. getCommision is the deprecated spelling beside
 * getCommission, and ID_UNDEFINED (0) marks a missing id.
 */
package com.calravik.connector.account.common;

import com.calravik.connector.quote.common.CurrencyAmount;
import com.calravik.connector.quote.common.CurrencyPair;

import java.util.Date;

public interface Deal {

    /**
     * Keeps ID_UNDEFINED constant value for undefined id.
     */
    long ID_UNDEFINED = 0;

    long getId();

    long getPositionId();

    CurrencyPair getCurrencyPair();

    double getSize();

    Date getExecDate();

    long getAccountId();

    double getRate();

    double getRealizedProfitLoss();

    @Deprecated
    CurrencyAmount getCommision();

    CurrencyAmount getCommission();

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
