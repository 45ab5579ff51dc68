package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.RoomDevices;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.RoomModel;

public class RoomSettingVM extends BaseViewModel<RoomModel> {
    public DataChangeListener<Object> saveResult = new DataChangeListener<>();
    /**
     * No method in this class writes loadResult.
     */
    public DataChangeListener<Object> loadResult = new DataChangeListener<>();
    public DataChangeListener<RoomDevices> roomDetail = new DataChangeListener<>();
    public DataChangeListener<Object> modifyResult = new DataChangeListener<>();

    @Override
    protected RoomModel createRepository() {
        return new RoomModel();
    }


    public void loadRoomDetail(int houseId,int roomId) {
        repository.getRoomDetail(houseId,roomId, roomDetail);
    }

    /**
     * roomId comes first here, while updateRoomState takes displayIndex first.
     */
    public void updateRoomName(int roomId, int displayIndex, String roomName) {
        repository.addRoomDevice(roomId, displayIndex, roomName, saveResult);
    }

    public void updateRoomState(int displayIndex, int roomId, String roomName) {
        repository.updateRoomInfo( displayIndex,roomId, roomName,modifyResult);
    }
}
