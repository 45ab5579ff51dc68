/*
 * Holds state with no request methods: it creates a HomeBaseRepo, and the category LiveData,
 * gateway listener and generic object listener are fed and observed by outside code.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.home.CategoryBean;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.HomeBaseRepo;

import java.util.List;

public class DeviceCategoryVM extends BaseViewModel<HomeBaseRepo> {
    /**
     * No method in this class sets this value.
     */
    public MutableLiveData<CategoryBean> categoryLiveData = new MutableLiveData<>();

    public DataChangeListener<List<GatewayBean>> gatewayListListener = new DataChangeListener<>();

    public DataChangeListener<Object> objectListener = new DataChangeListener<>();

    @Override
    protected HomeBaseRepo createRepository() {
        return new HomeBaseRepo();
    }
}
