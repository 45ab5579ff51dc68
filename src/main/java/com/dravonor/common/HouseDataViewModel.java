/*
 * Exposes house loading and invite answering to the UI. Both calls hand a long-lived listener
 * field to HouseRepository, which reports the network result into it, so observers attach to the
 * fields rather than to the calls.
 */
package com.dravonor.common;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.DataChangeListener;

import java.util.List;

public class HouseDataViewModel extends BaseViewModel<HouseRepository> {

    public DataChangeListener<List<House>> houseListListener = new DataChangeListener<>();
    public DataChangeListener<Object> joinListener = new DataChangeListener<>();

    @Override
    protected HouseRepository createRepository() {
        return new HouseRepository();
    }

    public void loadHouses() {
        repository.fetchHouses(houseListListener);
    }

    //loadHouses调用完毕，houseListListener会监听到，然后返回
    //joinHouse同理
    public void joinHouse(String houseId, boolean join) {
        repository.memberJoinHouseOperation(houseId, join, joinListener);
    }
}
