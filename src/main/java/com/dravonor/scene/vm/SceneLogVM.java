/*
 * Loads paged scene logs and one smart's detail through a SmartRepository, with each result
 * arriving on its own listener.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.SceneResult;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.scene.model.SmartRepository;

import java.util.List;

public class SceneLogVM extends BaseViewModel<SmartRepository> {
    public DataChangeListener<List<SceneResult>> sceneLogs = new DataChangeListener<>();
    public DataChangeListener<AutomationInfo> smartDetail = new DataChangeListener<>();

    /**
     * houseId is an int here, while loadSmartDetail takes a long. The page number and page size
     * pass through unchanged.
     */
    public void loadSceneLogs(int houseId, int pageNo, int pageSize) {
        repository.obtainSceneLogs(houseId, pageNo, pageSize, sceneLogs);
    }

    public void loadSmartDetail(long houseId, long sceneId, String module) {
        repository.smartDetail(houseId, sceneId, module, smartDetail);

    }

    @Override
    protected SmartRepository createRepository() {
        return new SmartRepository();
    }
}
