package com.calravik.connector.order.place;

import com.calravik.connector.order.common.OrderType;

import javax.annotation.Nullable;

/**
 * One-cancels-other group of a stop and a limit order. Its setters keep both sides linked: the
 * order set here is taken out of any group it stood in, and the order it replaces leaves this one.
 */
public class OcoGroupValue extends AbstractOrderValue {

    @Nullable
    private StopOrderValue stopOrder;

    @Nullable
    private LimitOrderValue limitOrder;

    public OcoGroupValue() {
    }

    public OcoGroupValue(long id) {
        super(id);
    }

    @Override
    OrderType getExpectedOrderType() {
        return OrderType.OCO;
    }

    @Nullable
    public StopOrderValue getStopOrder() {
        return stopOrder;
    }

    public void setStopOrder(@Nullable StopOrderValue stopOrder) {
        StopOrderValue old = this.stopOrder;
        this.stopOrder = null;          // cleared first, as the orders' setOcoGroup asks this group who it holds
        relink(old, stopOrder);
        // This is assigned only after relink. If relink throws, the slot stays null.
        this.stopOrder = stopOrder;
    }

    @Nullable
    public LimitOrderValue getLimitOrder() {
        return limitOrder;
    }

    public void setLimitOrder(@Nullable LimitOrderValue limitOrder) {
        LimitOrderValue old = this.limitOrder;
        this.limitOrder = null;
        relink(old, limitOrder);
        this.limitOrder = limitOrder;
    }

    /**
     * old is unlinked before order is linked. Passing the order already held therefore leaves it
     * linked here, and null only unlinks old.
     */
    private void relink(@Nullable AbstractSingleOrderValue old, @Nullable AbstractSingleOrderValue order) {
        if( old != null ) old.setOcoGroup(null);
        // This also takes the order out of any other group: that group's slot becomes null.
        if( order != null ) order.setOcoGroup(this);
    }
}
