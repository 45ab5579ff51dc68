package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.HouseModel;

import java.util.List;

public class CreateHouseViewModel extends BaseViewModel<HouseModel> {
    /**
     * Carries a Long result, unlike the Object results used elsewhere.
     */
    public DataChangeListener<Long> createHouseResult = new DataChangeListener<>();
    public DataChangeListener<List<String>> roomNameList = new DataChangeListener<>();

    public void createHouse(String houseId, String name, String address) {
        repository.addHouse(houseId, name, address, createHouseResult);
    }

    @Override
    protected HouseModel createRepository() {
        return new HouseModel();
    }

    /**
     * houseId is an int here, while createHouse passes it as a String.
     */
    public void loadHouseRooms(int houseId) {
        repository.listFrequencyRooms(houseId, roomNameList);
    }
}
