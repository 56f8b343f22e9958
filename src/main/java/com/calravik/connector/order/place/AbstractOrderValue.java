/*
 * Base value for an order: holds its id, type, ticket and external ids, and a two-way link between
 * a master order and its single contingent order. The type comes from the subclass's
 * getExpectedOrderType during construction, and setContingent keeps both ends of the link in step
 * with only one level of nesting.
 */
package com.calravik.connector.order.place;

import com.calravik.connector.order.common.Order;
import com.calravik.connector.order.common.OrderToStringVisitor;
import com.calravik.connector.order.common.OrderType;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public abstract class AbstractOrderValue implements Order {

    private long id = 0;
    private OrderType type = OrderType.UNDEFINED;

    private AbstractOrderValue masterOrder = null;
    private AbstractOrderValue contingent = null;

    private long ticketId = 0;

    private String externalOrderId;

    protected AbstractOrderValue(){
        OrderType type = getExpectedOrderType();
        // A null type fails with NullPointerException and UNDEFINED with IllegalArgumentException,
        // so every instance starts with a concrete type.
        checkArgument( checkNotNull(type, "type=null")!=OrderType.UNDEFINED, "type should not be %s", type);
        this.type = type;
    }

    protected AbstractOrderValue(long id){
        this();
        // Zero is the unset id and is refused here and in setId.
        checkArgument(id!=0, "is should not be=%s", id);
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        checkArgument(id!=0, "is should not be=%s", id);
        this.id = id;
    }

    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    abstract OrderType getExpectedOrderType();

    @Override
    public OrderType getType() {
        return type;
    }

    public void setType(OrderType type){
        this.type = type;
    }

    @Override
    public long getMasterOrderId() {
        // Reports 0 when this order is not the contingent of another.
        return masterOrder == null ? 0 : masterOrder.getId();
    }

    public AbstractOrderValue getContingent() {
        return contingent;
    }

    public void setContingent(AbstractOrderValue contingent) {
        // A null argument passes both checks, since null is not an instance of MarketOrderValue,
        // and just clears the link.
        checkArgument( contingent!=this, "An order cannot be contingent for itself");
        checkArgument( (contingent instanceof MarketOrderValue)==false, "Market order in contingent part is not allowed");
        if( contingent!=null ) {
            // This order must not itself be a contingent, and the new contingent must not have its
            // own.
            checkState( masterOrder == null && contingent.getContingent() == null,
                    "Attempting to set %s as contingent part of %s: contingent chains are not allowed", contingent, this );
        }

        if( this.contingent!=null )
            this.contingent.masterOrder = null;      // remove previous contingent
        this.contingent = contingent;

        if( contingent==null )
            return;

        // With B holding C, A.setContingent(C) calls B.setContingent(null), which clears B's link
        // and C's back link, and then C is pointed at A.
        if( contingent.masterOrder!=null )
            contingent.masterOrder.setContingent(null); // unset old contingent link

        contingent.masterOrder = this; // set new master link
    }

    @Override
    public final boolean equals(Object obj) {
        if( this==obj )
            return true;
        if( id==0 )
            return false;                // !!!! this hack makes possible for different objects to be not equal
        // Id -1, given by AbstractSingleOrderValue's constructor without an id, also makes an
        // order equal only to itself.
        if( id==-1 )
            return false;
        if( (obj instanceof Order)==false )
            return false;
        Order that = (Order) obj;
        return getId()==that.getId();
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int; the hash follows the current id, so it changes after
        // setId.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return new OrderToStringVisitor().orderToString(this);
    }

    public String getExternalOrderId() {
        return externalOrderId;
    }

    public void setExternalOrderId(String externalOrderId) {
        this.externalOrderId = externalOrderId;
    }

}
