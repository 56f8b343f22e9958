/*
 * Checked exception with only the implicit constructor, so no message or cause.
 */
package com.calravik.connector.user.common;

public class MessagingException extends Exception {
}
