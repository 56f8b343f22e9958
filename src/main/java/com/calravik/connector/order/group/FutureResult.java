package com.calravik.connector.order.group;

import com.google.common.util.concurrent.CheckedFuture;

/**
 * The future outcome of a command sent to the server, which it names by that command.
 */
public interface FutureResult<TCommand, TResult, TExc extends Exception> extends CheckedFuture<TResult, TExc> {

    /**
     * With ResultAdapter this is the Result's cause command, or the id passed alongside a future
     * of a Result.
     */
    TCommand getId();
}
