/*
 * Implements the settings service for the scene module: it stores scene and automation name lists
 * as JSON in preferences, returns the module's navigation entry, and opens scene screens for the
 * current house. Each getter and setter pair shares one preference key and the same Gson instance,
 * so a setter writes the JSON that its getter reads back as a list of strings.
 */
package com.dravonor.scene;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.service.ModuleEntry;
import com.dravonor.common.service.SettingsService;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.util.SmartSceneUtils;

import java.lang.reflect.Type;
import java.util.List;

public class SceneModuleImpl implements SettingsService {
    private final Gson gson = new Gson();

    @Override
    public void openAddScene() {
        // Needs a current house, since its id is read straight from getHouse().
        SmartSceneUtils.openAddScene(AppServices.getHouseService().getHouse().getHouseId(), DetailType.scene.name());
    }

    @Override
    public List<String> getSceneNames() {
        PreferenceUtils sp = PreferenceUtils.getInstance();
        // With nothing stored the default is an empty string, for which Gson returns null rather
        // than an empty list.
        String json = sp.getString("Scene_List_JSON", "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public ModuleEntry getModuleEntry() {
        // Bundles the nav graph, the sceneFragment destination id, the tab selector drawable and
        // the scene name string.
        return new ModuleEntry(R.navigation.scene_nav_graph, R.id.sceneFragment,
                R.drawable.smart_tab_selector, R.string.scene_name);
    }

    @Override
    public void openMultiControlDeviceList(String virtualId, String endpointKey) {
        long houseId = AppServices.getHouseService().getHouse().getHouseId();
        // Arguments follow the deep link's order: house id, virtual id, TRUE, then endpoint key.
        NavigationUtils.navigateToDeepLinkWithArgs(
                R.string.deeplink_multiController_device_list,
                NavigationUtils.buildSlideNavOptions(),
                houseId,
                virtualId,
                Boolean.TRUE,
                endpointKey);
    }

    @Override
    public void openEditScene(long sceneId, String sceneType) {
        // Any sceneType other than "scene", including null, resolves to automation; "autoScene"
        // maps there explicitly.
        String type = DetailType.automation.name();
        if ("scene".equals(sceneType)) {
            type = DetailType.scene.name();
        }
        if ("autoScene".equals(sceneType)) {
            type = DetailType.automation.name();
        }
        SmartSceneUtils.openEditScene(AppServices.getHouseService().getCurrentHouseId(), sceneId, type);
    }

    @Override
    public List<String> getAutomationNames() {
        PreferenceUtils sp = PreferenceUtils.getInstance();
        String json = sp.getString("Automation_List_JSON", "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public void setSceneNames(List<String> sceneIds) {
        PreferenceUtils sp = PreferenceUtils.getInstance();
        sp.putString("Scene_List_JSON", gson.toJson(sceneIds));
    }

    @Override
    public void setAutomationNames(List<String> triggerIds) {
        PreferenceUtils sp = PreferenceUtils.getInstance();
        sp.putString("Automation_List_JSON", gson.toJson(triggerIds));
    }
}
