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
import com.dravonor.common.house.request.RoomInfo2;
import com.dravonor.common.house.request.RoomUpdateRequest;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room requests. Arguments go to the request objects in the order given, without checks, and
 * results reach the caller through the listener.
 */
public class RoomModel extends BaseRepository {

    public void createRoom(int roomId, String name, DataChangeListener<Object> listener) {
        RoomApi roomApi = dataSource.createService(RoomApi.class);
        roomApi.addRoom(new RoomInfo2(roomId, name)).enqueue(new ListenerAuthCallback<>(listener));
    }
    public void updateRoomOrder(int roomId, int memberId, DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).deleteRoom(new RoomDeleteRequest( roomId,memberId)).enqueue(new ListenerAuthCallback<>(listener));
    }



    public void getRoomsByHouse(int houseId, DataChangeListener<List<Room>> listener) {
        Map<String, Long> param = new HashMap<>();
        // The id is widened to long because the parameter map holds Long values.
        param.put("houseId", (long) houseId);
        checkToken(dataSource.createService(RoomApi.class)
                .listRooms(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(listener));
    }


    public void addRoomDevice(int id, int id1, String name, DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).updateRoom(new RoomUpdateRequest(id,id1,name)).enqueue(new ListenerAuthCallback<>(listener));
    }

    public void getRoomDetail(int id, int memberId, DataChangeListener<RoomDevices> listener) {
        dataSource.createService(RoomApi.class).getRoomDetail(new RoomDetailRequest(id, memberId)).enqueue(new ListenerAuthCallback<>(listener));
    }


    /**
     * The id here is a long, unlike the int ids taken by the other methods in this class.
     */
    public void renameRoom(long id, String name, DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).sortRooms(new HouseRoomRequest(id,name)).enqueue(new ListenerAuthCallback<>(listener));
    }

    public void updateRoomInfo(int id, int id1, String name, DataChangeListener<Object> listener) {
        dataSource.createService(RoomApi.class).updateRoomDevice(new RoomDeviceBinding(id,id1,name)).enqueue(new ListenerAuthCallback<>(listener));
    }


}
