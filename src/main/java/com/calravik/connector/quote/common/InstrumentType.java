/*
 * Lists the kinds of tradable instrument the connector distinguishes.
 */
package com.calravik.connector.quote.common;

public enum InstrumentType {
    FOREX,
    CFD,
    METAL,
    CFD_STOCKS,
    CRYPTO
}
