/*
 * Checks the order value classes: field values after construction, linking a master order to its
 * contingent part, linking orders to one-cancels-other groups, refusal of bad values, and equality
 * by id. Orders are built with the limit and stop helpers (account 100, EUR/USD, size 1000), and
 * the assertRefused helper requires the exact exception class.
 */
package com.calravik.connector.order.place;

import com.calravik.connector.order.common.OrderType;
import com.calravik.connector.quote.common.CurrencyPair;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class OrderValueTest {

    private static final CurrencyPair EUR_USD = CurrencyPair.getInstance("EUR/USD");

    private static LimitOrderValue limit(long id) {
        return new LimitOrderValue(id, 100, EUR_USD, 1000, 1.2);
    }

    private static StopOrderValue stop(long id) {
        return new StopOrderValue(id, 100, EUR_USD, 1000, 1.0);
    }

    /**
     * Compares classes with assertSame, so a subclass of the expected exception fails the test
     * just as a different exception does.
     */
    private static void assertRefused(Class<? extends RuntimeException> expected, Runnable action) {
        try {
            action.run();
            fail("expected " + expected.getSimpleName());
        } catch (RuntimeException e) {
            assertSame(expected, e.getClass());
        }
    }

    /**
     * Built with an external account string, the numeric account id is 0; an order in no group and
     * with no master reports 0 for both links.
     */
    @Test
    public void singleOrder() {
        StopOrderValue order = new StopOrderValue(7, "EXT-1", EUR_USD, -500, 1.05);
        assertEquals(OrderType.STOP, order.getType());
        assertEquals(7, order.getId());
        assertEquals(0, order.getAccountId());
        assertEquals("EXT-1", order.getExternalAccountId());
        assertSame(EUR_USD, order.getCurrencyPair());
        assertEquals(-500, order.getSize(), 0);
        assertEquals(1.05, order.getRate(), 0);
        assertEquals(0, order.getOcoGroupId());
        assertEquals(0, order.getMasterOrderId());
    }

    @Test
    public void contingentOrder() {
        MarketOrderValue master = new MarketOrderValue(1, 100, EUR_USD, 1000);
        LimitOrderValue takeProfit = limit(2);
        master.setContingent(takeProfit);
        assertSame(takeProfit, master.getContingentPart());
        assertEquals(1, takeProfit.getMasterOrderId());
    }

    @Test
    public void ocoGroupAsContingentPart() {
        MarketOrderValue master = new MarketOrderValue(1, 100, EUR_USD, 1000);
        OcoGroupValue group = new OcoGroupValue(3);
        StopOrderValue stopLoss = stop(4);
        LimitOrderValue takeProfit = limit(5);
        group.setStopOrder(stopLoss);
        group.setLimitOrder(takeProfit);
        master.setContingent(group);
        assertEquals(OrderType.OCO, group.getType());
        assertEquals(3, stopLoss.getOcoGroupId());
        assertEquals(3, takeProfit.getOcoGroupId());
        assertSame(group, master.getContingentPart());
        assertEquals(1, group.getMasterOrderId());
    }

    /**
     * A size of 0 and a NaN size are refused with IllegalArgumentException, but CurrencyPair.DUMMY
     * is refused with IllegalStateException.
     */
    @Test
    public void invalidValuesAreRefused() {
        LimitOrderValue order = new LimitOrderValue();
        assertRefused(IllegalArgumentException.class, () -> order.setSize(0));
        assertRefused(IllegalArgumentException.class, () -> order.setSize(Double.NaN));
        assertRefused(IllegalStateException.class, () -> order.setCurrencyPair(CurrencyPair.DUMMY));
    }

    /**
     * The constructor without an id gives id -1, and such orders equal only themselves. Two
     * numbered orders with the same id are equal and share a hash code even when one is a limit
     * and the other a stop, as with id 9 here.
     */
    @Test
    public void unnumberedOrdersEqualOnlyThemselves() {
        MarketOrderValue unnumbered = new MarketOrderValue(100, EUR_USD, 1000);
        assertEquals(-1, unnumbered.getId());
        assertEquals(unnumbered, unnumbered);
        assertNotEquals(unnumbered, new MarketOrderValue(100, EUR_USD, 1000));
        assertNotEquals(new LimitOrderValue(), new LimitOrderValue());
        assertEquals(limit(9), stop(9));
        assertEquals(limit(9).hashCode(), stop(9).hashCode());
    }

    /**
     * An order cannot be its own contingent part, and a market order cannot be anyone's
     * (IllegalArgumentException). An order that is already a contingent part cannot take one of
     * its own, and an order that has one cannot become one (IllegalStateException), so chains stay
     * one level deep. A refused call leaves the master's link unchanged. Giving the contingent
     * part to otherMaster (id 7) detaches it from master, and setting null resets its master id to
     * 0.
     */
    @Test
    public void contingentRules() {
        MarketOrderValue master = new MarketOrderValue(1, 100, EUR_USD, 1000);
        assertRefused(IllegalArgumentException.class, () -> master.setContingent(master));
        assertRefused(IllegalArgumentException.class,
                () -> master.setContingent(new MarketOrderValue(2, 100, EUR_USD, 1000)));

        LimitOrderValue contingent = limit(3);
        master.setContingent(contingent);
        assertRefused(IllegalStateException.class, () -> contingent.setContingent(stop(4)));
        StopOrderValue chainHead = stop(5);
        chainHead.setContingent(limit(6));
        assertRefused(IllegalStateException.class, () -> master.setContingent(chainHead));
        assertSame(contingent, master.getContingent());

        MarketOrderValue otherMaster = new MarketOrderValue(7, 100, EUR_USD, 1000);
        otherMaster.setContingent(contingent);
        assertNull(master.getContingent());
        assertSame(contingent, otherMaster.getContingent());
        assertEquals(7, contingent.getMasterOrderId());

        otherMaster.setContingent(null);
        assertNull(otherMaster.getContingent());
        assertEquals(0, contingent.getMasterOrderId());
    }

    /**
     * Setting the same stop twice keeps it in place. Moving it to the second group empties the
     * first group's slot; a replacement sets the old stop's group id back to 0; and setting null
     * unlinks the limit order the same way.
     */
    @Test
    public void orderMovedBetweenOcoGroups() {
        OcoGroupValue first = new OcoGroupValue(1);
        OcoGroupValue second = new OcoGroupValue(2);
        StopOrderValue moved = stop(3);
        first.setStopOrder(moved);
        first.setStopOrder(moved);
        assertSame(moved, first.getStopOrder());

        second.setStopOrder(moved);
        assertNull(first.getStopOrder());
        assertSame(moved, second.getStopOrder());
        assertEquals(2, moved.getOcoGroupId());

        StopOrderValue replacement = stop(4);
        second.setStopOrder(replacement);
        assertEquals(0, moved.getOcoGroupId());
        assertEquals(2, replacement.getOcoGroupId());

        LimitOrderValue limit = limit(5);
        second.setLimitOrder(limit);
        second.setLimitOrder(null);
        assertNull(second.getLimitOrder());
        assertEquals(0, limit.getOcoGroupId());
    }
}
