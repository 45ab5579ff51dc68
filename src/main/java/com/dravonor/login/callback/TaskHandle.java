package com.dravonor.login.callback;

/**
 * A login app's handle: whether the app is installed, sending the auth request, closing.
 */
public interface TaskHandle {

    boolean  isAppInstalled();

    void close();

    void sendAuthRequest();
}
