/*
 * Checks ResultAdapter in its two forms: built from a Result, its id is the cause command; built
 * from a future of a Result plus an explicit id, its id is that argument. In both forms,
 * checkedGet returns the operation's value or rethrows its exception.
 */
package com.calravik.connector.order.group;

import com.google.common.util.concurrent.Futures;

import fip.orders.common.result.Result;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ResultAdapterTest {

    /**
     * Builds a Result that throws the given failure from getOperationResult when it is non-null
     * and otherwise returns the value.
     */
    private static Result<String, Integer, IOException> result(String command, Integer value, IOException failure) {
        return new Result<String, Integer, IOException>() {
            @Override
            public String getCauseCommand() {
                return command;
            }

            @Override
            public Integer getOperationResult() throws IOException {
                if (failure != null) {
                    throw failure;
                }
                return value;
            }
        };
    }

    /**
     * The same exception instance must come out of checkedGet, and its stack trace must hold a
     * checkedGet frame, which shows the trace was reset at the rethrow rather than kept from where
     * the exception was created.
     */
    private static void assertFailsWith(IOException failure, FutureResult<String, Integer, IOException> future) {
        try {
            future.checkedGet();
            fail("expected " + failure);
        } catch (IOException e) {
            assertSame(failure, e);
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("checkedGet")));
        }
    }

    @Test
    public void adaptsResult() throws IOException {
        FutureResult<String, Integer, IOException> done = new ResultAdapter<String, Integer, IOException>(result("buy", 42, null)) {};
        assertEquals(Integer.valueOf(42), done.checkedGet());
        assertEquals("buy", done.getId());

        IOException failure = new IOException("rejected");
        FutureResult<String, Integer, IOException> failed = new ResultAdapter<String, Integer, IOException>(result("sell", null, failure)) {};
        assertEquals("sell", failed.getId());
        assertFailsWith(failure, failed);
    }

    /**
     * The result's cause command "ignored" differs from the id "buy", so getId returning "buy"
     * shows the id comes from the constructor argument, not from the wrapped result.
     */
    @Test
    public void adaptsFutureOfResult() throws IOException {
        FutureResult<String, Integer, IOException> done = new ResultAdapter<String, Integer, IOException>(
                Futures.immediateFuture(result("ignored", 42, null)), "buy") {};
        assertEquals(Integer.valueOf(42), done.checkedGet());
        assertEquals("buy", done.getId());

        IOException failure = new IOException("rejected");
        assertFailsWith(failure, new ResultAdapter<String, Integer, IOException>(
                Futures.immediateFuture(result("sell", null, failure)), "sell") {});
    }
}
