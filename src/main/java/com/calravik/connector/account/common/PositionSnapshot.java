package com.calravik.connector.account.common;

import com.calravik.connector.quote.common.CurrencyAmount;
import com.calravik.connector.quote.common.CurrencyPair;

import java.util.Optional;

/**
 * Snapshot of one account position. A position id of ID_UNDEFINED (0) means no position id has
 * been assigned. The version distinguishes successive snapshots of the same position.
 */
public interface PositionSnapshot {

    /**
     * Keeps ID_UNDEFINED constant value for undefined position id.
     */
    long ID_UNDEFINED = 0;

    long getAccountId();

    /**
     * Getter to take currency pair.
     *
     * @return currency pair.
     */
    CurrencyPair getCurrencyPair();

    /**
     * @return version of position snapshot.
     */
    long getVersion();

    /**
     * Returns position side.
     * @return position side.
     */
    PositionSide getSide();

    /**
     * Returns position size in base currency.
     * @return position size in base currency.
     */
    double getBaseSize();
    /**
     * Average position rate.
     *
     * @return a average rate.
     */
    double getAverageRate();

    /**
     * Returns the margin.
     *
     * @return a margin.
     */
    double getMargin();
    /**
     * @return the weight.
     */
    double getWeight();


    /**
     * An empty result means no commission is attached to this snapshot.
     */
    Optional<CurrencyAmount> getCommission();
}
