/*
 * Kinds of order; UNDEFINED is first, so its ordinal is 0.
 */
package com.calravik.connector.order.common;

public enum OrderType {
    UNDEFINED,
    MARKET,
    LIMIT,
    STOP,
    OCO
}
