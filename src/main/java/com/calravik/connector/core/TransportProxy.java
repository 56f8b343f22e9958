/*
 * Contract for the remote transport: logging in and out, changing the password, creating remote
 * EJB objects from their home class, and registering JMS message listeners with an optional
 * filter. ServiceListener receives callbacks when the service becomes available, when the
 * connection is lost, and on logout with a reason and timestamp.
 */
package com.calravik.connector.core;

import com.calravik.connector.ConnectionEventListener;

import javax.annotation.Nullable;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.jms.MessageListener;

public interface TransportProxy {

    interface ServiceListener {

        void onServiceAvailable();

        void onConnectionLost();

        void onLoggedOut(ConnectionEventListener.LogoutReason reason, long timestamp);

    }

    enum BPartyType {
        TRADER, IBROKER, DEALER
    }

    /**
     * Describes the logged-in user: user, business party and dealing desk ids, party type, ping
     * timeout, permissions and login details.
     */
    interface Session {

        long getId();

        /**
         * Return server user id. Referes to {@link TransportProxy#login(String, String, char[])}.
         *
         * @return application-wide user id.
         */
        long getUserId();

        long getBusinessPartyId();

        long getDealingDeskId();

        BPartyType getBusinessPartyType();

        long getPingTimeout();

        String getBpartyFullName();

        boolean isIntegrationMode();

        Permissions getPermissions();

        String getRecentBuild();

        String getLoginName();

        long getLoginTime();

    }

    String[][] getSystemProperties();

    /**
     * Takes the password as a char array, the same type Config.getPassword returns, so the caller
     * can zero it after use.
     */
    void login(String loginUrl, String loginName, char[] password);

    void logout();

    void changePassword(String newPassword);

    Session getSession();

    <T extends EJBObject> T createRemoteObject(Class<? extends EJBHome> homeClazz);

    <T extends MessageListener> void addMessageListener(
            String connectionFactory, T listener);

    <T extends MessageListener> void addMessageListener(
            String connectionFactory, T listener, @Nullable String filterCriteria);

    <T extends MessageListener> void removeMessageListener(T listener);

}
