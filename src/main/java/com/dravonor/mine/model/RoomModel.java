/*
 * Sends room requests for a house through a RoomApi service built from the inherited dataSource on
 * each call: create, delete, rename, sort, device assignment, detail and listing. Every method
 * except getRoomsByHouse enqueues a call with ListenerAuthCallback. getRoomsByHouse uses
 * checkToken with the io and main-thread schedulers and ListenerBasicCallback. Each request object
 * is built from the parameters in the order they are given.
 */
package com.dravonor.mine.model;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.RoomApi;
import com.dravonor.common.bean.response.mine.RoomDevices;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.house.request.HouseRoomRequest;
import com.dravonor.common.house.request.RoomDeleteRequest;
import com.dravonor.common.house.request.RoomDetailRequest;
import com.dravonor.common.house.request.RoomDeviceBinding;
import com.dravonor.common.house.request.RoomAddRequest;
import com.dravonor.common.house.request.RoomUpdateRequest;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomModel extends BaseRepository {

    public void createRoom(int houseId, String name, DataChangeListener<Object> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        roomApi.addRoom(new RoomAddRequest(houseId, name)).enqueue(new ListenerAuthCallback<>(listener));
    }
    public void deleteRoom(int houseId, int roomId, DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).deleteRoom(new RoomDeleteRequest(houseId, roomId)).enqueue(new ListenerAuthCallback<>(listener));
    }



    public void getRoomsByHouse(int houseId, DataChangeListener<List<Room>> listener) {
        Map<String, Long> param = new HashMap<>();
        // The cast is needed because the map holds Long values; without it the int would box to
        // Integer and not compile, so houseId 5 is sent as 5L.
        param.put("houseId", (long) houseId);
        checkToken(dataSource.createService(RoomApi.class)
                .listRooms(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }


    public void renameRoom(int houseId, int roomId, String name, DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).updateRoom(new RoomUpdateRequest(houseId, roomId, name)).enqueue(new ListenerAuthCallback<>(listener));
    }

    public void getRoomDetail(int houseId, int roomId, DataChangeListener<RoomDevices> listener) {
        dataSource.createService(RoomApi.class).getRoomDetail(new RoomDetailRequest(houseId, roomId)).enqueue(new ListenerAuthCallback<>(listener));
    }


    public void sortRooms(long houseId, String roomIds, DataChangeListener<Object> listener) {
        // roomIds is one string passed through unchanged, and houseId is a long here while the
        // other methods take an int.
        dataSource.createService(RoomApi.class).sortRooms(new HouseRoomRequest(houseId, roomIds)).enqueue(new ListenerAuthCallback<>(listener));
    }

    public void updateRoomDevices(int houseId, int roomId, String virtualIds, DataChangeListener<Object> listener) {
        // virtualIds is passed to RoomDeviceBinding as a single string with the house and room
        // ids, with no check for an empty value.
        dataSource.createService(RoomApi.class).updateRoomDevice(new RoomDeviceBinding(houseId, roomId, virtualIds)).enqueue(new ListenerAuthCallback<>(listener));
    }


}
