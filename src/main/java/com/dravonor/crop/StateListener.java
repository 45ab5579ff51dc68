/*
 * Receives the enabled flag and text messages broadcast by CallbackManager.
 */
package com.dravonor.crop;

public interface StateListener {
    void onStateChanged(boolean isEnabled);
    void onMessage(String msg);
}
