/*
 * Screen off and on callbacks that CountdownTask hands to its ScreenReceiver.
 */
package com.dravonor.common.countdown;

public interface ScreenListener {

    void onScreenOff();

    void onScreenOn();

}
