/*
 * Loads a house's rooms through RoomRepo by house id and binds devices to rooms, with results on
 * roomListListener and objectListener.
 */
package com.dravonor.home.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.RoomRepo;

import java.util.List;

public class RoomSelectedVM extends BaseViewModel<RoomRepo> {

    public DataChangeListener<List<Room>> roomListListener = new DataChangeListener<>();

    public DataChangeListener<Object> objectListener = new DataChangeListener<>();

    @Override
    protected RoomRepo createRepository() {
        return new RoomRepo();
    }

    public void loadRooms(int id) {
        repository.loadRoomsOfHouseById(id, roomListListener);
    }

    public void bindRoomDevices(int houseId, String roomDevicesJson) {
        // Has the same signature as GatewayListViewModel.bindRoomDevices, but it goes through
        // RoomRepo.
        repository.bindRoomDevices(houseId, roomDevicesJson, objectListener);
    }
}
