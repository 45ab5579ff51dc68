/*
 * Callbacks for a connection error, passed as text, and for the connection closing.
 */
package com.dravonor.mqtt.listener;

public interface ConnectionListener  {
    void onError(String error );
    void onClose();
}
