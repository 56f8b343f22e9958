package com.calravik.connector.order.common;

public interface Order {

    /**
     * Orders built without an id report -1 here.
     */
    long getId();

    OrderType getType();

    /**
     * Id of the order whose contingent part this order is, or 0 when it is none's.
     */
    long getMasterOrderId();
}
