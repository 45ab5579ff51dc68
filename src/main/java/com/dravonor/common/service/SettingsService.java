/*
 * Stores and returns lists of automation and scene names and opens scene and multi-control
 * screens; getModuleEntries queries it second.
 */
package com.dravonor.common.service;

import java.util.List;

public interface SettingsService extends ModuleProvider {
    void setAutomationNames(List<String> history);

    List<String> getAutomationNames();

    void openMultiControlDeviceList(String virtualId, String endpointKey);

    List<String> getSceneNames();

    void setSceneNames(List<String> list);

    void openEditScene(long sceneId, String sceneType);

    void openAddScene();
}
