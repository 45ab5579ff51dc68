package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.RoomModel;

import java.util.List;

public class RoomManageVM extends BaseViewModel<RoomModel> {
    public DataChangeListener<List<Room>> roomList = new DataChangeListener<>();
    public DataChangeListener<Object> addRoomResult = new DataChangeListener<>();
    public DataChangeListener<Object> moveRoomResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteRoomResult = new DataChangeListener<>();

    /**
     * displayIndex and roomName are passed through unchanged, and the outcome arrives on
     * addRoomResult.
     */
    public void addRoom(int displayIndex, String roomName) {
        repository.createRoom(displayIndex, roomName, addRoomResult);
    }

    @Override
    protected RoomModel createRepository() {
        return new RoomModel();
    }

    /**
     * Both positions are passed through unchanged, and the outcome arrives on moveRoomResult.
     */
    public void moveRoom(int fromPosition, int toPosition) {
        repository.updateRoomOrder(fromPosition, toPosition, moveRoomResult);
    }

    public void loadRooms(int houseId) {
        repository.getRoomsByHouse(houseId, roomList);
    }

    /**
     * itemId is a long and deviceId a String; the outcome arrives on deleteRoomResult.
     */
    public void deleteRoom(long itemId, String deviceId) {
        repository.renameRoom(itemId, deviceId, deleteRoomResult);
    }
}
