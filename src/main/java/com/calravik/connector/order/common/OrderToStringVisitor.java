/*
 * Renders an order as its type, id and master id, e.g. LIMIT{id=3, masterOrderId=1}.
 */
package com.calravik.connector.order.common;

public class OrderToStringVisitor {

    public String orderToString(Order order) {
        return order.getType() + "{id=" + order.getId() + ", masterOrderId=" + order.getMasterOrderId() + '}';
    }
}
