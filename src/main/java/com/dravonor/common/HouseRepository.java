/*
 * Issues the two house requests. Each one builds a HouseApi service, wraps it with checkToken,
 * subscribes on the IO scheduler, and delivers the result on the main thread to the caller's
 * listener through ListenerBasicCallback.
 */
package com.dravonor.common;

import com.dravonor.common.api.HouseApi;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.device.model.AcceptInfo;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HouseRepository extends BaseRepository {
    //获取家庭列表
    public void fetchHouses(DataChangeListener<List<House>> houseListListener) {
        checkToken(dataSource.createService(HouseApi.class).listHouses())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(houseListListener));
    }

    //家庭新成员确定操作: accept reject the invite
    public void memberJoinHouseOperation(String houseId, boolean join, DataChangeListener<Object> joinListener) {
        // The join flag travels inside AcceptInfo together with houseId; nothing here validates
        // either value before the call.
        checkToken(dataSource.createService(HouseApi.class).confirmHouseMember(new AcceptInfo(houseId, join)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerBasicCallback<>(joinListener));
    }
}
