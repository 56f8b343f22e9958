/*
 * Base value for an order on one account and currency pair, adding account, pair, size, rate and
 * membership in an OCO group to AbstractOrderValue. Constructors route through the setters so the
 * same validation applies, while the no-argument constructor leaves the unset markers in place:
 * account 0, pair DUMMY, size and rate NaN. setOcoGroup is package-private and detaches this order
 * from its previous group before storing the new one.
 */
package com.calravik.connector.order.place;

import com.calravik.connector.order.common.Order;
import com.calravik.connector.order.common.SingleOrder;
import com.calravik.connector.quote.common.CurrencyPair;

import java.util.Objects;

import javax.annotation.Nullable;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public abstract class AbstractSingleOrderValue extends AbstractOrderValue implements SingleOrder {

    private long accountId = 0;
    @Nullable
    private String externalAccountId = null;
    private CurrencyPair currencyPair = CurrencyPair.DUMMY;
    private double size = Double.NaN;

    @Nullable
    private OcoGroupValue ocoGroup;

    private double rate = Double.NaN;

    protected AbstractSingleOrderValue(){
    }

    protected AbstractSingleOrderValue(long id, long accountId, CurrencyPair currencyPair, double size, double rate){
        super(id);
        setAccountId(accountId);
        setCurrencyPair(currencyPair);
        setSize(size);
        setRate(rate);
    }

    protected AbstractSingleOrderValue(long id, String externalAccountId, CurrencyPair currencyPair, double size, double rate){
        super(id);
        // Only the external account is set here, so getAccountId stays 0.
        setExternalAccountId(externalAccountId);
        setCurrencyPair(currencyPair);
        setSize(size);
        setRate(rate);
    }

    protected AbstractSingleOrderValue(long id, long accountId, CurrencyPair currencyPair, double size){
        this(id, accountId, currencyPair, size, Double.NaN );
    }

    protected AbstractSingleOrderValue(long accountId, CurrencyPair currencyPair, double size)
    {
        // Uses id -1, which AbstractOrderValue.equals treats as equal only to the same object.
        this(-1, accountId, currencyPair, size);
    }

    @Override
    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId){
        checkArgument(accountId!=0, "accountId=%s", accountId);
        this.accountId = accountId;
    }

    @Nullable
    public String getExternalAccountId() {
        return externalAccountId;
    }

    public void setExternalAccountId(String externalAccountId){
        Objects.requireNonNull(externalAccountId, "ExternalAccountId should be non null.");
        this.externalAccountId = externalAccountId;
    }

    @Override
    public CurrencyPair getCurrencyPair() {
        return currencyPair;
    }

    public void setCurrencyPair(CurrencyPair cp){
        checkNotNull(cp, "cp==null");
        // A null pair fails with NullPointerException, DUMMY with IllegalStateException.
        checkState(cp!=CurrencyPair.DUMMY, "cp=%s", cp);
        this.currencyPair = cp;
    }

    @Override
    public double getSize() {
        return size;
    }

    public void setSize(double size){
        // Zero and NaN are refused; negative and infinite sizes pass.
        checkArgument( size!=0 && Double.isNaN(size)==false );
        this.size = size;
    }

    @Override
    public long getOcoGroupId() {
        // 0 means the order belongs to no OCO group.
        return ocoGroup==null ? 0 : ocoGroup.getId();
    }

    void setOcoGroup(OcoGroupValue ocoGroup){
        OcoGroupValue old = this.ocoGroup;
        this.ocoGroup = null;           // cleared before calling the old group's setters, which may call setOcoGroup again
        // Clears whichever slot of the old group, stop or limit, still refers to this order;
        // registering in the new group is not done here.
        if( old != null ){
            if( old.getStopOrder()==this ) old.setStopOrder(null);
            if( old.getLimitOrder()==this ) old.setLimitOrder(null);
        }
        this.ocoGroup = ocoGroup;
    }

    @Override
    public Order getContingentPart(){
        return getContingent();
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        // No check is made, so NaN, the value a constructor given no rate stores, can be set
        // again.
        this.rate = rate;
    }

    @Override
    public String toString() {
        // getClass() prints as "class " plus the full class name; this replaces the visitor-based
        // toString of AbstractOrderValue.
        return getClass() + "{"+getSingleOrderString()+'}';
    }

    protected String getSingleOrderString(){
        return "accountId="+accountId+", currencyPair="+currencyPair+", size="+size
                +", ocoGroup="+ocoGroup+", rate="+rate;
    }
}
