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
 * Scene page data: houses, resources, and creating, updating, deleting or reading one smart. Each
 * result is reported on its own listener.
 */
public class ScenePageVM extends BaseViewModel<SmartRepository> {
    public DataChangeListener<List<House>> houses = new DataChangeListener<>();
    public DataChangeListener<Integer> createResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteResult = new DataChangeListener<>();
    public DataChangeListener<Object> updateResult = new DataChangeListener<>();
    public DataChangeListener<Integer> countResult = new DataChangeListener<>();
    public DataChangeListener<List<String>> resources = new DataChangeListener<>();
    public DataChangeListener<Object> hideResult = new DataChangeListener<>();
    public DataChangeListener<Object> showResult = new DataChangeListener<>();
    public DataChangeListener<AutomationInfo> smartDetail = new DataChangeListener<>();

    public void loadHouses() {
        repository.houseList(houses);
    }

    public void loadResources(String moudle) {
        repository.accessResources(moudle, resources);
    }

    public void loadSmartDetail(long houseId, long infoId, String module) {
        repository.smartDetail(houseId, infoId, module, smartDetail);
    }



    /**
     * Create takes cardinalNumber and a nullable Boolean fixedSwitch. Update takes fixedSwitch as
     * a long and has no cardinalNumber.
     */
    public void createSmart2(String smartName, String comment, String sceneIcon, String moudle, List<Trigger> trigger, List<TaskModel> tasks, Effiective effiective, boolean triggerFlag, int cardinalNumber, Boolean fixedSwitch) {
        repository.createSmart(smartName, comment, sceneIcon, moudle, trigger, tasks, effiective, triggerFlag, cardinalNumber, fixedSwitch, createResult);
    }

    /**
     * houseId comes first here, while create takes no house id.
     */
    public void updateSmart2(long houseId, String smartName, String comment, String sceneIcon, String moudle, List<Trigger> trigger, List<TaskModel> tasks, Effiective effiective, boolean triggerFlag, long fixedSwitch) {
        repository.updateSmart(houseId, smartName, comment, sceneIcon, moudle, trigger, tasks, effiective, triggerFlag, fixedSwitch, updateResult);
    }

    public void deleteSmart2(long houseId, long smartId, String moudle) {
        repository.deleteSmart(houseId, smartId, moudle, deleteResult);
    }

    @Override
    protected SmartRepository createRepository() {
        return new SmartRepository();
    }
}
