package com.dravonor.mine.vm;

import android.util.Pair;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.HouseInfo;
import com.dravonor.common.bean.response.mine.ShareQrCode;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.HouseModel;

import java.util.List;

public class HouseSettingVM extends BaseViewModel<HouseModel> {
    public DataChangeListener<HouseInfo> houseDetailResult = new DataChangeListener<>();
    /**
     * List results arrive paired with a Boolean, as these listener types require.
     */
    public DataChangeListener<Pair<Boolean, List<House>>> houseListResult = new DataChangeListener<>();
    public DataChangeListener<Pair<Boolean, List<House>>> roomListResult = new DataChangeListener<>();
    public DataChangeListener<String> nameResult = new DataChangeListener<>();
    public DataChangeListener<String> codeResult = new DataChangeListener<>();
    public DataChangeListener<Object> createResult = new DataChangeListener<>();
    public DataChangeListener<Object> joinResult = new DataChangeListener<>();
    public DataChangeListener<Object> updateResult = new DataChangeListener<>();
    public DataChangeListener<ShareQrCode> optionResult = new DataChangeListener<>();
    /**
     * Filled by the same getHouseStatus call as optionResult; the two are kept apart so separate
     * observers only see their own request.
     */
    public DataChangeListener<ShareQrCode> optionDetailResult = new DataChangeListener<>();
    public DataChangeListener<Object> deleteResult = new DataChangeListener<>();
    public DataChangeListener<Object> transferResult = new DataChangeListener<>();
    public DataChangeListener<Object> statusResult = new DataChangeListener<>();

    public void createHouse(long id, String name, String address, long roomId) {
        repository.createHouse(id, name, address, roomId, createResult);
    }

    public void loadOptionDetail(int houseId) {
        repository.getHouseStatus(houseId, optionDetailResult);
    }

    @Override
    protected HouseModel createRepository() {
        return new HouseModel();
    }

    public void loadHouseList(int qrCode) {
        repository.loadHouseList(qrCode, houseListResult);
    }

    public void joinHouse(long houseId, long houseItemId) {
        repository.removeHouseMember(houseId, houseItemId, joinResult);
    }

    public void loadHouseDetail(int houseId) {
        repository.getHouseSettings(houseId, houseDetailResult);
    }

    public void loadOptions(int houseId) {
        repository.getHouseStatus(houseId, optionResult);
    }

    public void updateStatus(int position, int sort) {
        repository.updateHouseSort(position, sort, statusResult);
    }

    public void transferHouse(String houseId) {
        repository.bindDeviceByQrCode(houseId, transferResult);
    }

    public void loadRoomList(int houseId) {
        repository.loadOwnedHouses(houseId, roomListResult);
    }

    public void deleteHouse(long houseId, String houseName) {
        // houseId is narrowed to int, so ids past Integer.MAX_VALUE wrap. For example, 2147483648
        // becomes -2147483648.
        repository.joinHouseByQrCode((int) houseId, houseName, deleteResult);
    }

    public void generateInviteCode(int houseId, String name) {
        // The first argument is null here, while setHouseName passes null as the third.
        repository.uploadImage(null, houseId, name, codeResult);
    }

    /**
     * qrCode is a boxed Long, so it may be null.
     */
    public void updateHouseInfo(long displayIndex, long roomId, String imageUrl, Long qrCode) {
        repository.updateHouseInfo(displayIndex, roomId, imageUrl, qrCode, updateResult);
    }

    public void setHouseName(String oldName, int newName) {
        // newName is an int and is passed in the second slot.
        repository.uploadImage(oldName, newName, null, nameResult);
    }
}
