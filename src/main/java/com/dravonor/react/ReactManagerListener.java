/*
 * Callback contract receiving a ready ReactInstanceManager and a destroy notice.
 */
package com.dravonor.react;

import com.facebook.react.ReactInstanceManager;

/**
 * RN管理器监听器
 */
public interface ReactManagerListener {

    void onManagerReady(ReactInstanceManager reactInstanceManager);

    void onDestroy();
}
