/*
 * Forwards device edit requests such as delete, rename, sub-device load and gateway notify to
 * DeviceRepo, passing the listener each repository call reports on. Several calls share a
 * listener, so the observer has to know which request it issued.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.DeviceRepo;

import java.util.List;

public class DeviceEditVM extends BaseViewModel<DeviceRepo> {

    /**
     * Starts as false rather than null, so an observer gets a usable value before any request
     * runs.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    public DataChangeListener<Object> updateListener = new DataChangeListener<>();
    public DataChangeListener<Object> deleteListener = new DataChangeListener<>();
    public DataChangeListener<Boolean> switchListener = new DataChangeListener<>();
    public DataChangeListener<List<DeviceBean>> deviceListListener = new DataChangeListener<>();

    public DataChangeListener<Object> nameListener = new DataChangeListener<>();

    public DataChangeListener<Object> removeListener = new DataChangeListener<>();


    @Override
    protected DeviceRepo createRepository() {
        return new DeviceRepo();
    }

    public void deleteDeepDevice(int houseId, String virtualId, boolean isDeep) {
        repository.deleteDeepDevice(houseId, virtualId, isDeep, updateListener);
    }

    public void cancelGatewayNotify(String gwVirtualId) {
        repository.cancelGatewayNotify(gwVirtualId, nameListener);
    }

    public void loadSubDevices(String gwVirtualId, String houseId) {
        // The gateway id and house id are both passed as strings here, while the other methods
        // take an int house id.
        repository.loadSubDevices(gwVirtualId, houseId, deviceListListener);
    }

    /**
     * Both notifyGateway overloads report on switchListener; this one sends no data string.
     */
    public void notifyGateway(int houseId, String gwVirtualId, long type) {
        repository.notifyGateway(houseId, gwVirtualId, type, switchListener);
    }

    /**
     * Takes the same path as the shorter overload but also passes data through to the repository.
     */
    public void notifyGateway(int houseId, String gwVirtualId, long type, String data) {
        repository.notifyGateway(houseId, gwVirtualId, type, data, switchListener);
    }

    public void bindHouseQrCode(int houseId, String deviceToken) {
        repository.bindHouseQrCode(houseId, deviceToken, removeListener);
    }

    public void renameDevice(int houseId, String virtualId, String nickname) {
        repository.renameDevice(houseId, virtualId, nickname, deleteListener);
    }
}
