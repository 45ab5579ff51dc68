/*
 * Loads the rooms of a house through RoomRepo onto roomListListener. The device and loading
 * LiveData fields are holders that only outside code writes.
 */
package com.dravonor.home.vm;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.home.repo.RoomRepo;

import java.util.List;

public class SearchDeviceVM extends BaseViewModel<RoomRepo> {

    public MutableLiveData<DeviceBean> deviceLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public DataChangeListener<List<Room>> roomListListener = new DataChangeListener<>();

    @Override
    protected RoomRepo createRepository() {
        return new RoomRepo();
    }

    /**
     * id is passed to loadRoomsOfHouseById as the house id, the same call RoomSelectedVM.loadRooms
     * makes.
     */
    public void searchRooms(int id) {
        repository.loadRoomsOfHouseById(id, roomListListener);
    }
}
