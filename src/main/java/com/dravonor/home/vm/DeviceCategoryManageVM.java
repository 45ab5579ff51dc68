/*
 * Loads the device category tree through CategoryRepo and publishes it on categoryListListener.
 * The gateway LiveData and gateway listener are public holders, and no method in this class writes
 * to them.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.home.CategoryBean;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.CategoryRepo;

import java.util.List;

public class DeviceCategoryManageVM extends BaseViewModel<CategoryRepo> {

    public DataChangeListener<List<CategoryBean>> categoryListListener = new DataChangeListener<>();

    public MutableLiveData<List<GatewayBean>> gatewayLiveData = new MutableLiveData<>();

    public DataChangeListener<List<GatewayBean>> gatewayListListener = new DataChangeListener<>();

    @Override
    protected CategoryRepo createRepository() {
        return new CategoryRepo();
    }

    public void loadCategories() {
        // The result reaches observers only through categoryListListener, so subscribe before
        // calling this.
        repository.loadCategoryTree(categoryListListener);
    }
}
