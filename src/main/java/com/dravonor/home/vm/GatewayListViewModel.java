package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.GatewayRepo;

/**
 * BindDeviceSelectedVM extends this class, so these public listeners are shared with that view
 * model.
 */
public class GatewayListViewModel extends BaseViewModel<GatewayRepo> {

    public DataChangeListener<GatewayBean> gatewayListener = new DataChangeListener<>();

    public DataChangeListener<Object> objectListener = new DataChangeListener<>();

    public DataChangeListener<DeviceBean> deviceListener = new DataChangeListener<>();

    /**
     * No method here writes nameLiveData or booleanLiveData; callers set and observe them.
     */
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();

    public void loadDevice(long gatewayId, String deviceId, String name) {
        repository.loadDeviceDetail(gatewayId, deviceId, name, deviceListener);
    }

    public void removeGateway(int gatewayId, String categoryId) {
        repository.removeDevice(gatewayId, categoryId, objectListener);
    }

    @Override
    protected GatewayRepo createRepository() {
        return new GatewayRepo();
    }

    /**
     * This method and updateGateway both report through gatewayListener, so an observer cannot
     * tell which call a GatewayBean came from.
     */
    public void addGateway(String gatewayName, String gatewayType, String shortName) {
        repository.loadGatewayInfo(gatewayName, gatewayType, shortName, gatewayListener);
    }

    public void updateGateway(String categoryId, String gatewayId, String shortName, boolean state) {
        repository.bindGateway(categoryId, gatewayId, shortName, state, gatewayListener);
    }
}
