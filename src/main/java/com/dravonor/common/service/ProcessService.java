/*
 * Main-screen and QR-scanner navigation contract; AppServices forwards to it with no null check.
 */
package com.dravonor.common.service;

import android.os.Bundle;

public interface ProcessService extends ModuleProvider {
    void requestHomeRefresh();

    void backToMain(Bundle outState);
    int getQrScanDestinationId();

    void openQrScanner(Bundle outState);
}
