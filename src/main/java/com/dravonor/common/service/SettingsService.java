package com.dravonor.common.service;

import java.util.List;

/**
 * Its entry is the second one in AppServices.getModuleEntries.
 */
public interface SettingsService extends ModuleProvider {
    void setHistory(List<String> history);

    List<String> getHistory();

    void addDevice(String sn, String host);

    List<String> getFavorites();

    void setFavorites(List<String> list);

    void setLastSync(long now, String sn);

    void clearAll();
}
