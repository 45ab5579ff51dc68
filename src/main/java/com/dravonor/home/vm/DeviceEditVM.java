package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.DeviceRepo;

import java.util.List;

public class DeviceEditVM extends BaseViewModel<DeviceRepo> {

    /**
     * Starts as false, so an observer gets a defined value before any request has run.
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

    /**
     * The outcome of the settings update is delivered through updateListener.
     */
    public void setDeviceStatus(int id, String gatewayId, boolean shortcut) {
        repository.updateDeviceSettings(id, gatewayId, shortcut, updateListener);
    }

    public void deleteDevice(String gatewayId) {
        repository.queryDeviceByGatewayId(gatewayId, nameListener);
    }

    /**
     * Results are delivered through deviceListListener.
     */
    public void searchDevices(String keyword, String categoryId) {
        repository.loadDevicesByGateway(keyword, categoryId, deviceListListener);
    }

    /**
     * This method and updateDeviceProperty both report through switchListener, so an observer
     * cannot tell which request a result belongs to.
     */
    public void setDeviceProperty(int id, String gatewayId, long houseId) {
        repository.updateDeviceName(id, gatewayId, houseId, switchListener);
    }

    public void updateDeviceProperty(int id, String gatewayId, long roomId, String attributeName) {
        repository.updateDeviceRoom(id, gatewayId, roomId, attributeName, switchListener);
    }

    /**
     * The outcome is delivered through removeListener, not deleteListener.
     */
    public void unbindDevice(int id, String gatewayId) {
        repository.deleteDevice(id, gatewayId, removeListener);
    }

    public void renameDevice(int id, String gatewayId, String name) {
        repository.renameDevice(id, gatewayId, name, deleteListener);
    }
}
