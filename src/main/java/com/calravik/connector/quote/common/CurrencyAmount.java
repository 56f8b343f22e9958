/*
 * Interface with no members, so any class may implement it.
 */
package com.calravik.connector.quote.common;

public interface CurrencyAmount {
}
