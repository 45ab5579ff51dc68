/*
 * Loads devices, rooms, function endpoints and multi-control devices through a DeviceRepository
 * made in createRepository. Each call delivers its result to its own public listener.
 */
package com.dravonor.scene.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.smart.DeviceInfo;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.scene.model.DeviceRepository;

import java.util.List;

public class SmartDeviceVM extends BaseViewModel<DeviceRepository> {
    public DataChangeListener<List<DeviceBean>> devices = new DataChangeListener<>();
    public DataChangeListener<List<Room>> rooms = new DataChangeListener<>();
    public DataChangeListener<List<EndpointInfo>> functions = new DataChangeListener<>();
    public DataChangeListener<List<DeviceInfo>> multiControlDevices = new DataChangeListener<>();
    
    /**
     * The repository takes the listener before tcaType, which is a different order from this
     * method's parameters.
     */
    public void loadDevices(long houseId,long roomId,String tcaType){
        repository.getDeviceList(houseId,roomId,devices,tcaType);
    }

    /**
     * Rooms are loaded for the house alone, with no room or type filter.
     */
    public void loadRooms(long houseId){
        repository.getRoomList(houseId,rooms);
    }

    /**
     * virtualId and tcaType pass through in order, and the endpoints arrive on functions.
     */
    public void loadFunctions(String virtualId,String tcaType) {
        repository.funcList(virtualId,tcaType,functions);
    }

    /**
     * All five filters pass through in the order received, and the listener goes last.
     */
    public void loadMultiControlDevices(long houseId,long roomId,String functionZone,String multiply,String module) {
        repository.multiControlDeviceList(houseId,roomId,functionZone,multiply,module,multiControlDevices);
    }

    @Override
    protected DeviceRepository createRepository() {
        return new DeviceRepository();
    }
}
