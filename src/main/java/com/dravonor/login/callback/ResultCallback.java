/*
 * Callback contract that reports either a success object or an error message.
 */
package com.dravonor.login.callback;

public interface ResultCallback {
    void onSuccess(Object o);
    void onError(String message);
}
