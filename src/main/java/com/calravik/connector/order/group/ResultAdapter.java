/*
 * Presents a Result, or a future that yields one, as a CheckedFuture that forwards to an
 * underlying future and also carries the command the result belongs to, returned by getId. The
 * first two constructors build the delegate through futureResult, directly or through
 * immediateFuture, so failures reach callers as TExc; the third takes a ready CheckedFuture.
 */
package com.calravik.connector.order.group;

import com.google.common.util.concurrent.CheckedFuture;
import com.google.common.util.concurrent.ForwardingCheckedFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import fip.base.common.Exceptions;
import fip.orders.common.result.Result;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * class for converting Result to FutureResult
 */
public class ResultAdapter<TCommand, TResult, TExc extends Exception> extends ForwardingCheckedFuture.SimpleForwardingCheckedFuture<TResult,TExc> implements FutureResult<TCommand,TResult,TExc> {
	private final TCommand command;

	/**
	 * Constructs an instance of this class from the given Result
	 */
	protected ResultAdapter(Result<TCommand,TResult,TExc> result){
		super( immediateFuture(result) );
		this.command = result.getCauseCommand();
	}

	protected ResultAdapter(ListenableFuture<Result<TCommand,TResult,TExc>> future, final TCommand command){
		// Maps the eventual Result to its operation result; a failure of the outer future passes
		// through unchanged before futureResult maps it.
		super( futureResult(Futures.transformAsync(
					future,
					result -> Futures.immediateFuture(result.getOperationResult())
		)) );
		this.command = command;
	}

	protected ResultAdapter(TCommand command, CheckedFuture<TResult, TExc> future){
		super(future);
		this.command = command;
	}

	/**
	 * Adapts results to checked futures.
	 */
	public static <TResult,TExc extends Exception> CheckedFuture<TResult,TExc> immediateFuture(final Result<?, TResult,TExc> result){
		// Runs getOperationResult on the calling thread through a direct executor, so an exception
		// it throws is stored in the already completed future instead of escaping this method.
		return futureResult( MoreExecutors.newDirectExecutorService().submit( new Callable<TResult>() {
			@Override
			public TResult call() throws Exception {
				return result.getOperationResult();
			}
		}));
	}

	/**
	 * wraps a ListenableFuture as CheckedFuture
	 */
	@SuppressWarnings("unchecked")
	public static <TResult,TExc extends Exception> CheckedFuture<TResult,TExc> futureResult(ListenableFuture<TResult> future){
		return Futures.makeChecked( future, exception -> {
			// An ExecutionException is unwrapped so callers see what the computation threw; any
			// other exception, such as from cancellation or interruption, is passed on as is, and
			// both are cast to TExc without a check.
			if (exception instanceof ExecutionException) {
				return (TExc)Exceptions.recreateCurrentStackTrace(exception.getCause());
			}
			return (TExc)Exceptions.recreateCurrentStackTrace(exception);
		});
	}

	@Override
	public final TCommand getId() {
		return command;
	}
}
