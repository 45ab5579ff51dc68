/*
 * Forwards house-creation and room-name suggestion requests to HouseModel. The new house's Long
 * result arrives on createHouseResult and the suggested names arrive on roomNameList.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.HouseModel;

import java.util.List;

public class CreateHouseViewModel extends BaseViewModel<HouseModel> {
    public DataChangeListener<Long> createHouseResult = new DataChangeListener<>();
    public DataChangeListener<List<String>> roomNameList = new DataChangeListener<>();

    /**
     * roomNames is passed to addHouse as a single string, not as a list.
     */
    public void createHouse(String address, String houseName, String roomNames) {
        repository.addHouse(address, houseName, roomNames, createHouseResult);
    }

    @Override
    protected HouseModel createRepository() {
        return new HouseModel();
    }

    /**
     * The flag is sent as the isRecommend parameter.
     */
    public void loadRoomNameSuggestions(int isRecommend) {
        repository.listFrequencyRooms(isRecommend, roomNameList);
    }
}
