/*
 * Looks up a family invitation by auth code into inviteInfo, and accepts one given a family id and
 * an auth code, reporting on acceptResult.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.HouseUnitInfo;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.HouseModel;

public class ReceiveFamilyVM extends BaseViewModel<HouseModel> {
    public DataChangeListener<Object> acceptResult = new DataChangeListener<>();
    public DataChangeListener<HouseUnitInfo> inviteInfo = new DataChangeListener<>();

    @Override
    protected HouseModel createRepository() {
        return new HouseModel();
    }

    public void acceptFamilyInvite(String familyId, String authCode) {
        repository.acceptHouseDelivery(familyId, authCode, acceptResult);
    }

    public void loadFamilyInvite(String authCode) {
        repository.getDeliverDetail(authCode, inviteInfo);
    }

}
