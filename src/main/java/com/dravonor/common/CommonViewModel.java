/*
 * Holds shared UI state as LiveData: a selection index, a loading flag, the current house, a
 * gateway list and a ready flag. updateGateways is the only method here that fills gateways,
 * deriving it from a device list.
 */
package com.dravonor.common;

import androidx.lifecycle.MutableLiveData;

import com.normebex.baselib.marker.Marker;
import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;

import java.util.ArrayList;
import java.util.List;

public class CommonViewModel extends BaseViewModel {

    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<House> currentHouse = new MutableLiveData<>();

    public MutableLiveData<List<GatewayBean>> gateways = new MutableLiveData<>();
    public MutableLiveData<Boolean> ready = new MutableLiveData<>();

    public List<GatewayBean> getGateways() {
        // Null until updateGateways has been called once.
        return gateways.getValue();
    }

    //从设备列表中获取网关信息
    public void updateGateways(List<DeviceBean> deviceBeans) {
        // A fresh list is posted on each call. An empty input yields an empty list, and setValue
        // must be called on the main thread.
        List<GatewayBean> newGatewayList = new ArrayList<>();
        for (DeviceBean deviceBean : deviceBeans) {//nodeType 1:网关设备
            if (deviceBean.getNodeType() == 1) {
                newGatewayList.add(new GatewayBean(deviceBean.getDeviceIcon(), deviceBean.getNickname(), deviceBean.getVirtualId(), deviceBean.getOnline()));
            }
        }
        gateways.setValue(newGatewayList);
    }

    @Override
    protected Marker createRepository() {
        return null;
    }
}
