/*
 * Room requests: binding devices to rooms, and listing a house's rooms by an int id. The binding
 * call is enqueued with ListenerAuthCallback. The room list goes through checkToken, runs on the
 * io scheduler and is observed on the main thread, the same way as HouseRepo.loadRoomsOfHouse.
 */
package com.dravonor.home.repo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.device.model.RoomDeviceInfo;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间相关逻辑业务
 */
public class RoomRepo extends BaseRepository {

    /**
     * The same request as GatewayRepo.bindRoomDevices.
     */
    public void bindRoomDevices(int houseId, String roomDevicesJson, DataChangeListener<Object> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        roomApi.bindRoomDevice(new RoomDeviceInfo(houseId, roomDevicesJson))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void loadRoomsOfHouseById(int houseId, DataChangeListener<List<Room>> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        Map<String, Long> map = new HashMap<>();
        // The cast is required: without it the int would box to Integer, which a Map of Long
        // values does not accept.
        map.put("houseId", (long) houseId);
        checkToken(roomApi.listRooms(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }
}
