// Stand-in for outside code that no registry serves: only the members this library calls.
package fip.base.common;

public final class Exceptions {

    private Exceptions() {
    }

    /**
     * Replaces the throwable's stack trace with the current thread's and returns the same throwable.
     */
    public static <T extends Throwable> T recreateCurrentStackTrace(T throwable) {
        throwable.setStackTrace(new Throwable().getStackTrace());
        return throwable;
    }
}
