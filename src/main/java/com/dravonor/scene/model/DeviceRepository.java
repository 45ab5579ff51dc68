/*
 * Builds device and room queries for the scene screens and sends them through services created
 * from the inherited dataSource on each call. The room list goes through checkToken as an Rx
 * stream that runs on the io scheduler and delivers on the main thread. The other calls are
 * enqueued and report through ListenerAuthCallback. Results and failures reach the caller only
 * through the DataChangeListener passed in.
 */
package com.dravonor.scene.model;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.DeviceApi;
import com.dravonor.common.api.HouseApi;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.response.smart.DeviceInfo;
import com.dravonor.common.bean.response.smart.EndpointInfo;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.HouseRoomQuery;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.house.scene.DeviceLocation;
import com.dravonor.common.house.scene.TcaDevice;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRepository extends BaseRepository {

    //获取所有房间信息
    public void getRoomList(long houseId, DataChangeListener<List<Room>> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        Map<String, Long> params = new HashMap<>();
        // Sent as a map with houseId as its only key.
        params.put("houseId", houseId);
        checkToken(roomApi.listRooms(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ListenerBasicCallback<>(listener));
    }

    /**
     * 获取房间下设备
     */
    public void getDeviceList(long houseId, long roomId, DataChangeListener<List<DeviceBean>> listener, String tcaType) {
        // A room id of zero or less selects the whole house. For example, roomId 0 lists every
        // device of houseId for tcaType, while roomId 7 queries only room 7.
        if (roomId <= 0) {
            HouseApi houseApi = dataSource.createService(HouseApi.class);
            houseApi.listHouseDevices(new HouseRoomQuery(houseId, tcaType)).enqueue(new ListenerAuthCallback<>(listener));
        } else {
            RoomApi roomApi = dataSource.createService(RoomApi.class);
            roomApi.listRoomDevicesByTca(new HouseRoomQuery(houseId, roomId, tcaType)).enqueue(new ListenerAuthCallback<>(listener));
        }
    }

    /**
     * 获取设备功能列表
     */
    public void funcList(String virtualId, String tcaType, DataChangeListener<List<EndpointInfo>> listener) {
        DeviceApi deviceApi = dataSource.createService(DeviceApi.class);
        deviceApi.listDeviceFunctions(new TcaDevice(tcaType, virtualId)).enqueue(new ListenerAuthCallback<>(listener));
    }

    /**
     * 获取房间下设备
     */
    public void multiControlDeviceList(long houseId, long roomId, String category, String productId, String sortBy, DataChangeListener<List<DeviceInfo>> listener) {
        DeviceApi deviceApi = dataSource.createService(DeviceApi.class);
        // The house id is sent as text, so 12 becomes "12". A room id of zero or less is sent as
        // null rather than as a number.
        DeviceLocation location = new DeviceLocation("" + houseId, roomId > 0 ? String.valueOf(roomId) : null, category, productId, sortBy);
        deviceApi.listMultiControlDevices(location).enqueue(new ListenerAuthCallback<>(listener));
    }

}
