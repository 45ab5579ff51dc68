/*
 * Loads one room's details into roomDetail, renames the room and saves its virtualIds. The rename
 * reports on saveResult and the save reports on modifyResult.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.RoomDevices;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.RoomModel;

public class RoomSettingVM extends BaseViewModel<RoomModel> {
    public DataChangeListener<Object> saveResult = new DataChangeListener<>();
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

    public void updateRoomName(int houseId, int roomId, String roomName) {
        repository.renameRoom(houseId, roomId, roomName, saveResult);
    }

    /**
     * virtualIds is passed as one string, and the result arrives on modifyResult, not saveResult.
     */
    public void saveRoomDevices(int houseId, int roomId, String virtualIds) {
        repository.updateRoomDevices(houseId, roomId, virtualIds, modifyResult);
    }
}
