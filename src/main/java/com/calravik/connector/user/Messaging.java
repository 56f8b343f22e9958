package com.calravik.connector.user;

import com.calravik.connector.Service;
import com.calravik.connector.user.common.MessagingException;

import java.io.File;

/**
 * Interface for messaging service to send text, logs, reports etc.
 * to service provider.
 */
public interface Messaging extends Service{

    /**
     * Send feedback messageObject with attachment
     *
     * @param from_user Name of user
     * @param from_address message sender user address
     * @param feedback_text message text
     * @param attachment attachment
     * @throws MessagingException
     */
    void sendFeedback(final String from_user, final String from_address, String feedback_text, File attachment)
            throws MessagingException;

    /**
     * Send feedback messageObject
     * @param from_user Name of user
     * @param from_address message sender user address
     * @param feedback_text message text
     * @param attachments attachments
     * @throws MessagingException
     */
    void sendFeedback(final String from_user, final String from_address, String feedback_text, File... attachments)
            throws MessagingException;

}
