/*
 * Loads the rooms of a house through HouseRepo and publishes them on a final roomListListener.
 */
package com.dravonor.home.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.HouseRepo;

import java.util.List;

public class UserRoomSpaceVM extends BaseViewModel<HouseRepo> {

    public final DataChangeListener<List<Room>> roomListListener = new DataChangeListener<>();

    @Override
    protected HouseRepo createRepository() {
        return new HouseRepo();
    }

    public void loadUserRooms(int houseId) {
        // Uses HouseRepo.loadRoomsOfHouse, not the RoomRepo lookup by id that the room view models
        // use.
        repository.loadRoomsOfHouse(houseId, roomListListener);
    }

}
