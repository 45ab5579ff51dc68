/*
 * Gathers the house-settings requests (detail, rename, address, delete, leave, members, QR codes
 * and transfer) and forwards each to HouseModel with its own result channel, so each observer sees
 * only its own outcome. Delete and leave report a Pair of a Boolean and a list of houses instead
 * of a bare result. House and member ids arrive as int or long depending on the method.
 */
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
     * Filled by deleteHouse. It has the same Pair shape as leaveHouseResult but is a separate
     * channel.
     */
    public DataChangeListener<Pair<Boolean, List<House>>> deleteHouseResult = new DataChangeListener<>();
    public DataChangeListener<Pair<Boolean, List<House>>> leaveHouseResult = new DataChangeListener<>();
    public DataChangeListener<String> nameResult = new DataChangeListener<>();
    public DataChangeListener<String> addressResult = new DataChangeListener<>();
    public DataChangeListener<Object> addMemberResult = new DataChangeListener<>();
    public DataChangeListener<Object> removeMemberResult = new DataChangeListener<>();
    public DataChangeListener<Object> updateMemberResult = new DataChangeListener<>();
    public DataChangeListener<ShareQrCode> qrCodeResult = new DataChangeListener<>();
    /**
     * Filled by the same generateQrCode call as qrCodeResult; the two are kept apart so separate
     * observers only see their own request.
     */
    public DataChangeListener<ShareQrCode> qrCodeDetailResult = new DataChangeListener<>();
    public DataChangeListener<Object> removeQrCodeResult = new DataChangeListener<>();
    public DataChangeListener<Object> parseQrCodeResult = new DataChangeListener<>();
    public DataChangeListener<Object> transferResult = new DataChangeListener<>();

    /**
     * role is a primitive long here, unlike the boxed Long that updateMember accepts.
     */
    public void addMember(long houseId, String mobile, String nickname, long role) {
        repository.addHouseMember(houseId, mobile, nickname, role, addMemberResult);
    }

    public void generateQrCodeForDetail(int houseId) {
        repository.generateQrCode(houseId, qrCodeDetailResult);
    }

    @Override
    protected HouseModel createRepository() {
        return new HouseModel();
    }

    /**
     * The outcome arrives on deleteHouseResult as a Boolean paired with a list of houses.
     */
    public void deleteHouse(int houseId) {
        repository.deleteHouseAndReload(houseId, deleteHouseResult);
    }

    public void removeMember(long houseId, long memberId) {
        repository.removeHouseMember(houseId, memberId, removeMemberResult);
    }

    public void loadHouseDetail(int houseId) {
        repository.getHouseDetail(houseId, houseDetailResult);
    }

    public void generateQrCode(int houseId) {
        repository.generateQrCode(houseId, qrCodeResult);
    }

    public void transferHouse(int houseId, int memberId) {
        repository.transferHouse(houseId, memberId, transferResult);
    }

    public void parseQrCode(String qrCode) {
        repository.parseQrCode(qrCode, parseQrCodeResult);
    }

    /**
     * Uses the same Pair shape as deleteHouse, reported on leaveHouseResult.
     */
    public void leaveHouse(int houseId) {
        repository.leaveHouseAndReload(houseId, leaveHouseResult);
    }

    /**
     * houseId is taken as long but cast to int before it reaches the repository, which keeps only
     * its low 32 bits.
     */
    public void removeQrCode(long houseId, String qrCode) {
        repository.removeQrCode((int) houseId, qrCode, removeQrCodeResult);
    }

    public void updateHouseAddress(int houseId, String address) {
        // The name is null here, while renameHouse passes a null address.
        repository.updateHouse(null, houseId, address, addressResult);
    }

    /**
     * role is a boxed Long, so it may be null.
     */
    public void updateMember(long houseId, long memberId, String nickname, Long role) {
        repository.updateHouseMember(houseId, memberId, nickname, role, updateMemberResult);
    }

    public void renameHouse(String houseName, int houseId) {
        repository.updateHouse(houseName, houseId, null, nameResult);
    }
}
