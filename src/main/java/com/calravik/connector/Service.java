package com.calravik.connector;

/**
 * Marker of the connector's services.
 */
public interface Service {
}
