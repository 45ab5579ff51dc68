/*
 * Declares startup and React-panel hooks, with initialize taking the Application;
 * AppServices.getBootstrapService supplies the implementation.
 */
package com.dravonor.common.service;

import android.app.Application;
import android.os.Bundle;

public interface BootstrapService {
    boolean isReactLocalDebug();

    void openReactPanel(String event, String action, Bundle params);

    void closeAddChildDialog(String token);
    void initialize(Application application);

    void clearBundleLoaders();

    void refreshGatewayList();

    void closeReactPage();
}
