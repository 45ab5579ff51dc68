/*
 * Runs gateway and device binding requests through GatewayRepo and reports their results on three
 * listeners, one per result type. The name and boolean LiveData fields are holders that only
 * outside code writes. Subclasses that declare their own repository field keep these inherited
 * methods on the GatewayRepo.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.GatewayRepo;

public class GatewayListViewModel extends BaseViewModel<GatewayRepo> {

    public DataChangeListener<GatewayBean> gatewayListener = new DataChangeListener<>();

    public DataChangeListener<Object> objectListener = new DataChangeListener<>();

    public DataChangeListener<DeviceBean> deviceListener = new DataChangeListener<>();

    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();

    /**
     * Sends the device name and product id to bind a device to the house; the bound device comes
     * back as a DeviceBean on deviceListener.
     */
    public void bindHouseDevice(long houseId, String deviceName, String productId) {
        repository.bindHouseDevice(houseId, deviceName, productId, deviceListener);
    }

    /**
     * roomDevicesJson is forwarded unchanged, and the untyped result arrives on objectListener.
     */
    public void bindRoomDevices(int houseId, String roomDevicesJson) {
        repository.bindRoomDevices(houseId, roomDevicesJson, objectListener);
    }

    @Override
    protected GatewayRepo createRepository() {
        return new GatewayRepo();
    }

    /**
     * This method and requestDeviceToken both report through gatewayListener, so an observer cannot
     * tell which call a GatewayBean came from.
     */
    public void loadGateway(String deviceName, String productId, String thirdParty) {
        repository.loadGateway(deviceName, productId, thirdParty, gatewayListener);
    }

    /**
     * reset and the string house id are passed through unchanged; the result shares
     * gatewayListener with loadGateway.
     */
    public void requestDeviceToken(String deviceName, String productId, String houseId, boolean reset) {
        repository.requestDeviceToken(deviceName, productId, houseId, reset, gatewayListener);
    }
}
