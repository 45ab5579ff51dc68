/*
 * Lists a house's rooms into roomList and adds, deletes and reorders them, each outcome on its own
 * channel. Ids are int everywhere except sortRooms, whose houseId is long.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.RoomModel;

import java.util.List;

public class RoomManageVM extends BaseViewModel<RoomModel> {
    public DataChangeListener<List<Room>> roomList = new DataChangeListener<>();
    public DataChangeListener<Object> addRoomResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteRoomResult = new DataChangeListener<>();
    public DataChangeListener<Object> sortResult = new DataChangeListener<>();

    /**
     * The room name is sent as given, and the outcome arrives on addRoomResult.
     */
    public void addRoom(int houseId, String roomName) {
        repository.createRoom(houseId, roomName, addRoomResult);
    }

    @Override
    protected RoomModel createRepository() {
        return new RoomModel();
    }

    /**
     * Deletes one room; the outcome arrives on deleteRoomResult.
     */
    public void deleteRoom(int houseId, int roomId) {
        repository.deleteRoom(houseId, roomId, deleteRoomResult);
    }

    public void loadRooms(int houseId) {
        repository.getRoomsByHouse(houseId, roomList);
    }

    /**
     * roomIds is a JSON array of room ids in the new order; the outcome arrives on sortResult.
     */
    public void sortRooms(long houseId, String roomIds) {
        repository.sortRooms(houseId, roomIds, sortResult);
    }
}
