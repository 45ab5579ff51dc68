/*
 * Loads the user's houses into houseList and sends answers to house-member invitations, which
 * report on joinResult. No method here writes houseCount.
 */
package com.dravonor.mine.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.HouseModel;

import java.util.List;

public class HouseManageViewModel extends BaseViewModel<HouseModel> {
    public MutableLiveData<Integer> houseCount = new MutableLiveData<>();
    public DataChangeListener<List<House>> houseList = new DataChangeListener<>();
    public DataChangeListener<Object> joinResult = new DataChangeListener<>();

    @Override
    protected HouseModel createRepository() {
        return new HouseModel();
    }

    public void loadHouses() {
        repository.getHouseList(houseList);
    }

    /**
     * accept and decline go to the same repository call, and both report their outcome on
     * joinResult.
     */
    public void confirmHouseMember(String houseId, boolean accept) {
        repository.confirmHouseMember(houseId, accept, joinResult);
    }
}
