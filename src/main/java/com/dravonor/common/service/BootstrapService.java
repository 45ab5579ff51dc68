package com.dravonor.common.service;

import android.app.Application;
import android.os.Bundle;

/**
 * Not a ModuleProvider, so it never adds a module entry.
 */
public interface BootstrapService {
    boolean isReady();

    void trackEvent(String event, String action, Bundle params);

    void setToken(String token);
    void initialize(Application application);

    void onForeground();

    void onBackground();

    void clearCache();
}
