package com.dravonor.scene.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.scene.model.SmartRepository;

import java.util.List;

/**
 * Automation list and actions. Each result goes to its own public listener.
 */
public class AutomationVM extends BaseViewModel<SmartRepository> {
    public DataChangeListener<List<SmartItem>> sceneList = new DataChangeListener<>();
    public DataChangeListener<AutomationInfo> smartDetail = new DataChangeListener<>();
    public DataChangeListener<Object> operateResult = new DataChangeListener<>();
    public DataChangeListener<Object> runResult = new DataChangeListener<>();
    public DataChangeListener<Object> sortResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteResult = new DataChangeListener<>();

    /**
     * Passes null for pinned and the module "automation". Results arrive on the same sceneList
     * listener as loadSceneList.
     */
    public void loadAutomations(long gatewayId) {
        repository.sceneList(gatewayId, null, "automation", sceneList);
    }

    public void loadSceneList(long gatewayId, Boolean pinned, String _module) {
        repository.sceneList(gatewayId, pinned, _module, sceneList);
    }

    public void operateAutomation(int operate, long smartId, String moudle, boolean check) {
        repository.operateSmart(operate, smartId, moudle, check, operateResult);
    }

    public void runAutomation(int operate, long smartId, String moudle) {
        repository.runSmart(operate, smartId, moudle, runResult);
    }

    public void sortAutomation(long gatewayId, String sceneId, String module) {
        repository.smartSort(gatewayId, sceneId, module, sortResult);
    }

    /**
     * The repository takes smartType before smartId, which is the reverse of this method's
     * parameter order.
     */
    public void deleteAutomation(long gatewayId, String smartId, int smartType) {
        repository.deleteSmart(gatewayId, smartType, smartId, deleteResult);
    }

    @Override
    protected SmartRepository createRepository() {
        return new SmartRepository();
    }
}
