package com.dravonor.common.service;

import android.os.Bundle;

/**
 * Its entry is the first one in AppServices.getModuleEntries.
 */
public interface ProcessService extends ModuleProvider {
    void clearState();

    void saveState(Bundle outState);
    int getStateVersion();

    void restoreState(Bundle outState);
}
