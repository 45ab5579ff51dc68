/*
 * Loads the user's houses through HouseRepo onto houseListListener. The list LiveData, smart item
 * listener and object listener are public holders that no method here fills.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.SmartItem;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.HouseRepo;

import java.util.List;

public class HomeViewModel extends BaseViewModel<HouseRepo> {

    /**
     * The element type is a wildcard, so readers must cast the items they take out of it.
     */
    public MutableLiveData<List<?>> listLiveData = new MutableLiveData<>();

    public DataChangeListener<List<SmartItem>> smartListener = new DataChangeListener<>();

    public DataChangeListener<Object> objectListener = new DataChangeListener<>();

    public DataChangeListener<List<House>> houseListListener = new DataChangeListener<>();

    @Override
    protected HouseRepo createRepository() {
        return new HouseRepo();
    }


    public void loadHouses() {
        // Observers must already be subscribed to houseListListener, because the result is not
        // returned.
        repository.loadHouses(houseListListener);
    }
}
