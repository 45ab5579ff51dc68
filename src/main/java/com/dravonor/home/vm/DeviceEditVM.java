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
        repo.updateDeviceSettings(id, gatewayId, shortcut, updateListener);
    }

    public void deleteDevice(String gatewayId) {
        repo.queryDeviceByGatewayId(gatewayId, nameListener);
    }

    /**
     * Results are delivered through deviceListListener.
     */
    public void searchDevices(String keyword, String categoryId) {
        repo.loadDevicesByGateway(keyword, categoryId, deviceListListener);
    }

    /**
     * This method and updateDeviceProperty both report through switchListener, so an observer
     * cannot tell which request a result belongs to.
     */
    public void setDeviceProperty(int id, String gatewayId, long houseId) {
        repo.updateDeviceName(id, gatewayId, houseId, switchListener);
    }

    public void updateDeviceProperty(int id, String gatewayId, long roomId, String attributeName) {
        repo.updateDeviceRoom(id, gatewayId, roomId, attributeName, switchListener);
    }

    /**
     * The outcome is delivered through removeListener, not deleteListener.
     */
    public void unbindDevice(int id, String gatewayId) {
        repo.deleteDevice(id, gatewayId, removeListener);
    }

    public void renameDevice(int id, String gatewayId, String name) {
        repo.renameDevice(id, gatewayId, name, deleteListener);
    }
}
