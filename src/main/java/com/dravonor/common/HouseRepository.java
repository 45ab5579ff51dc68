package com.dravonor.common;

import com.dravonor.common.api.HouseApi;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.device.model.AcceptInfo;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.basecallback.ListenerBasicCallback;

import java.util.List;

public class HouseRepository extends BaseRepository {
    //获取家庭列表
    public void fetchHouses(DataChangeListener<List<House>> houseListListener) {
        checkToken(dataSource.createService(HouseApi.class).listHouses())
                .r(c.a.a.h.a_2.a())
                .m(c.a.a.a.b.b_2.b())
                .a(new ListenerBasicCallback<>(houseListListener));
    }

    //家庭新成员确定操作: accept reject the invite
    public void memberJoinHouseOperation(String houseId, boolean join, DataChangeListener<Object> joinListener) {
        checkToken(dataSource.createService(HouseApi.class).confirmHouseMember(new AcceptInfo(houseId, join)))
                .r(c.a.a.a.b.b_2.b())
                .m(c.a.a.a.b.b_2.b())
                .a(new ListenerBasicCallback<>(joinListener));
    }
}
