package com.calravik.connector;

public interface ConnectionEventListener {

    /**
     * Why the server ended the session.
     */
    enum LogoutReason {
    }
}
