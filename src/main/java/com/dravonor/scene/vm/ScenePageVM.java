/*
 * Each load or write method is a one-line pass-through to the SmartRepository made in
 * createRepository. The method adds its matching listener as the final argument.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.AutomationInfo;
import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.scene.model.SmartRepository;

import java.util.List;

/**
 * Scene page data: houses, scene icons, and creating, updating, deleting or reading one smart. Each
 * result is reported on its own listener.
 */
public class ScenePageVM extends BaseViewModel<SmartRepository> {
    public DataChangeListener<List<House>> houses = new DataChangeListener<>();
    /**
     * Typed Integer, while deleteResult and updateResult are Object.
     */
    public DataChangeListener<Integer> createResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteResult = new DataChangeListener<>();
    public DataChangeListener<Object> updateResult = new DataChangeListener<>();
    public DataChangeListener<Integer> countResult = new DataChangeListener<>();
    public DataChangeListener<List<String>> sceneIcons = new DataChangeListener<>();
    public DataChangeListener<Object> hideResult = new DataChangeListener<>();
    public DataChangeListener<Object> showResult = new DataChangeListener<>();
    public DataChangeListener<AutomationInfo> smartDetail = new DataChangeListener<>();

    public void loadHouses() {
        repository.houseList(houses);
    }

    public void loadSceneIcons(String type) {
        repository.listSceneIcons(type, sceneIcons);
    }

    /**
     * infoId is passed as the repository's second id argument, after houseId.
     */
    public void loadSmartDetail(long houseId, long infoId, String module) {
        repository.smartDetail(houseId, infoId, module, smartDetail);
    }



    /**
     * Create takes the house id and a nullable Boolean enable. Update takes the smart id first and
     * the house id last.
     */
    public void createSmart(String name, String type, String triggerLimit, String icon, List<Trigger> triggers, List<TaskModel> tasks, Effiective effiective, boolean showInHome, int houseId, Boolean enable) {
        // All ten values go to the repository in the order received, followed by createResult.
        repository.createSmart(name, type, triggerLimit, icon, triggers, tasks, effiective, showInHome, houseId, enable, createResult);
    }

    /**
     * Unlike createSmart, this takes no enable flag and uses long ids for both the smart and the
     * house.
     */
    public void updateSmart(long smartId, String name, String type, String triggerLimit, String icon, List<Trigger> triggers, List<TaskModel> tasks, Effiective effiective, boolean showInHome, long houseId) {
        repository.updateSmart(smartId, name, type, triggerLimit, icon, triggers, tasks, effiective, showInHome, houseId, updateResult);
    }

    /**
     * Same argument order as the repository call: house, then smart id, then type.
     */
    public void deleteSmart(long houseId, long smartId, String type) {
        repository.deleteSmart(houseId, smartId, type, deleteResult);
    }

    @Override
    protected SmartRepository createRepository() {
        return new SmartRepository();
    }
}
