/*
 * Holds one House together with a list of DeviceBean objects; both are set once in the constructor
 * and read back through getters, with no setters to replace them.
 */
package com.dravonor.common.bean.response.mine;

import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;

import java.util.List;

public class HouseDevices {

    public HouseDevices(House house, List<DeviceBean> deviceBeans){
        this.house = house;
        // The list reference is stored as passed, so later changes to the caller's list show
        // through getDeviceBeans.
        this.deviceBeans = deviceBeans;
    }
    private House house;
    private List<DeviceBean> deviceBeans;

    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public House getHouse() {
        return house;
    }
}
