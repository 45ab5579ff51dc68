/*
 * Issues house-level device requests through DeviceRepo: list, delete, sort and control. Each
 * request reports on its own listener, except the two list loads, which share deviceListListener.
 */
package com.dravonor.home.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.DeviceRepo;

import java.util.List;

public class DeviceListViewModel extends BaseViewModel<DeviceRepo> {

    /**
     * loadDevices and loadDevicesByRoom both fill this listener, so the latest result overwrites
     * whichever list was shown.
     */
    public DataChangeListener<List<DeviceBean>> deviceListListener = new DataChangeListener<>();

    public DataChangeListener<Object> sortResult = new DataChangeListener<>();

    public DataChangeListener<Boolean> deleteResult = new DataChangeListener<>();
    public DataChangeListener<Boolean> toggleResult = new DataChangeListener<>();

    public DataChangeListener<Boolean> channelResult = new DataChangeListener<>();

    @Override
    protected DeviceRepo createRepository() {
        return new DeviceRepo();
    }

    public void deleteDevices(long houseId, String virtualIdsJson) {
        repository.deleteDevices(houseId, virtualIdsJson, deleteResult);
    }

    /**
     * Makes the same controlDevice call as switchChannel, but the result goes to toggleResult, so
     * the two kinds of change can be observed separately.
     */
    public void toggleShortcut(long houseId, String virtualId, String type, String attributes) {
        repository.controlDevice(houseId, virtualId, type, attributes, toggleResult);
    }

    /**
     * Reports on channelResult rather than toggleResult.
     */
    public void switchChannel(long houseId, String virtualId, String type, String attributes) {
        repository.controlDevice(houseId, virtualId, type, attributes, channelResult);
    }

    /**
     * virtualIdsJson carries the device order within roomId.
     */
    public void sortDevices(long houseId, long roomId, String virtualIdsJson) {
        repository.sortDevices(houseId, roomId, virtualIdsJson, sortResult);
    }

    public void loadDevices(int houseId) {
        repository.listDevicesByHouse(houseId, deviceListListener);
    }

    public void loadDevicesByRoom(int houseId, int roomId) {
        repository.listDevicesInRoom(houseId, roomId, deviceListListener);
    }
}
