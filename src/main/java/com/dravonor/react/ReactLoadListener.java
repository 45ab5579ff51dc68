/*
 * Callback contract for a load being dismissed or failing with a message.
 */
package com.dravonor.react;

public interface ReactLoadListener {
    void onDismiss();

    void onFailure(String errorMsg);
}
