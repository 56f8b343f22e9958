package com.calravik.connector.order.common;

/**
 * {@code OrderStatus} represents set of order-specific statuses, enumerated in
 * {@link #ACTIVE}, {@link #PENDING},
 * {@link #EXECUTED}, {@link #CANCELED},
 * {@link #WAITING}, {@link #REJECTED}, {@link #NOT_ACCEPTED},
 * {@link #PROCESSED}.
 */
public enum OrderStatus {

    /**
     * Order is Active.
     */
    ACTIVE(true, false),

    /**
     * Order is pending; it counts as working but is not active.
     */
    PENDING(true, false),

    /**
     * Order has been Executed.
     */
    EXECUTED(false, true),

    /**
     * Order has been Cancelled.
     */
    CANCELED(false, true),

    /**
     * Order has been Rejected.
     */
    REJECTED(false, true),

    /**
     * Is used for TCD deals when comfirmation from dealer is required.
     */
    WAITING(false, false),

    /**
     * Is used for TCD deals when comfirmation is rejected.
     */
    NOT_ACCEPTED(false, true),

    /**
     * Is used for TCD deals when comfirmation is auto.
     */
    PROCESSED(false, true);

    /**
     * True for ACTIVE and PENDING, the states in which the order is still live.
     */
    private final boolean working;

    /**
     * True for the final states. WAITING is neither working nor closed, so code must not treat
     * "not working" as meaning "closed".
     */
    private final boolean closed;

    private OrderStatus(boolean working, boolean closed) {
        this.working = working;
        this.closed = closed;
    }

    public boolean isWorking() {
        return working;
    }

    public boolean isClosed() {
        return closed;
    }

}
