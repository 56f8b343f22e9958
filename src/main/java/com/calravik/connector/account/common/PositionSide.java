/*
 * Enum declaring no constants, so it has no instances.
 */
package com.calravik.connector.account.common;

public enum PositionSide {
}
