/*
 * Lists, toggles, runs, sorts and deletes automations through a SmartRepository made in
 * createRepository. Each method passes its arguments through and supplies one public listener that
 * receives the result.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.scene.model.SmartRepository;

import java.util.List;

public class AutomationVM extends BaseViewModel<SmartRepository> {
    /**
     * Shared by loadAutomations and loadSceneList, so results from the two calls arrive on the
     * same listener and cannot be told apart by where they arrive.
     */
    public DataChangeListener<List<SmartItem>> sceneList = new DataChangeListener<>();
    public DataChangeListener<AutomationInfo> smartDetail = new DataChangeListener<>();
    public DataChangeListener<Object> operateResult = new DataChangeListener<>();
    public DataChangeListener<Object> runResult = new DataChangeListener<>();
    public DataChangeListener<Object> sortResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteResult = new DataChangeListener<>();

    /**
     * Passes null for showInHome and the type "automation". Results arrive on the same sceneList
     * listener as loadSceneList.
     */
    public void loadAutomations(long houseId) {
        repository.sceneList(houseId, null, "automation", sceneList);
    }

    public void loadSceneList(long houseId, Boolean showInHome, String type) {
        repository.sceneList(houseId, showInHome, type, sceneList);
    }

    /**
     * id, houseId, type and enable pass through unchanged, and the outcome arrives on
     * operateResult.
     */
    public void operateAutomation(int id, long houseId, String type, boolean enable) {
        repository.operateSmart(id, houseId, type, enable, operateResult);
    }

    public void runAutomation(int id, long houseId, String type) {
        repository.runSmart(id, houseId, type, runResult);
    }

    /**
     * idsJson is handed to smartSort unchanged, and the outcome arrives on sortResult.
     */
    public void sortAutomation(long houseId, String type, String idsJson) {
        repository.smartSort(houseId, type, idsJson, sortResult);
    }

    /**
     * The repository takes the id before the type, the reverse of this method's parameter order.
     */
    public void deleteAutomation(long houseId, String type, int id) {
        repository.deleteSmart(houseId, id, type, deleteResult);
    }

    @Override
    protected SmartRepository createRepository() {
        return new SmartRepository();
    }
}
