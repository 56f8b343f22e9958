// Stand-in for outside code that no registry serves: only the members this library calls.
package fip.orders.common.result;

/**
 * The outcome of an operation: the command that caused it, and its value or failure.
 */
public interface Result<TCommand, TResult, TExc extends Exception> {

    TCommand getCauseCommand();

    TResult getOperationResult() throws TExc;
}
