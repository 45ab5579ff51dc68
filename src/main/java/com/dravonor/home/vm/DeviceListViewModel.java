package com.dravonor.home.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.DeviceRepo;

import java.util.List;

/**
 * Each request reports through its own listener, except the two device-list loads, which share
 * deviceListListener.
 */
public class DeviceListViewModel extends BaseViewModel<DeviceRepo> {

    public DataChangeListener<List<DeviceBean>> deviceListListener = new DataChangeListener<>();

    public DataChangeListener<Object> objectListener = new DataChangeListener<>();

    public DataChangeListener<Boolean> addListener = new DataChangeListener<>();
    public DataChangeListener<Boolean> updateListener = new DataChangeListener<>();

    public DataChangeListener<Boolean> removeListener = new DataChangeListener<>();

    @Override
    protected DeviceRepo createRepository() {
        return new DeviceRepo();
    }

    public void setDeviceState(long id, String gatewayId) {
        repository.addMember(id, gatewayId, addListener);
    }

    public void addDevice(long id, String gatewayId, String fieldName, String fieldValue) {
        repository.updateMemberRole(id, gatewayId, fieldName, fieldValue, updateListener);
    }

    /**
     * Makes the same repository call as addDevice; only the listener that receives the result
     * differs.
     */
    public void updateDevice(long id, String gatewayId, String fieldName, String fieldValue) {
        repository.updateMemberRole(id, gatewayId, fieldName, fieldValue, removeListener);
    }

    public void removeDevice(long id, long room, String gatewayId) {
        repository.listDevicesByRoomOrCategory(id, room, gatewayId, objectListener);
    }

    /**
     * This method and loadDevicesByRoom both deliver to deviceListListener, so an observer cannot
     * tell which request produced a list.
     */
    public void loadDevices(int houseId) {
        repository.listDevicesByHouse(houseId, deviceListListener);
    }

    public void loadDevicesByRoom(int houseId, int roomId) {
        repository.listDevicesInRoom(houseId, roomId, deviceListListener);
    }
}
