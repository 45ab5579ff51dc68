/*
 * Groups a room's id and name with two DeviceBean lists, insideDevices and outsideDevices. All
 * four fields are plain get/set, and each list is null until its setter runs.
 */
package com.dravonor.common.bean.response.mine;

import com.dravonor.common.bean.share.DeviceBean;

import java.util.List;

public class RoomDevices {
    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * The fields are declared in between the accessors; outsideDevices is declared last, at the
     * end of the class.
     */
    private int roomId;
    private String roomName;

    public List<DeviceBean> getInsideDevices() {
        return insideDevices;
    }

    public List<DeviceBean> getOutsideDevices() {
        return outsideDevices;
    }

    private List<DeviceBean> insideDevices;

    public void setInsideDevices(List<DeviceBean> insideDevices) {
        this.insideDevices = insideDevices;
    }

    public void setOutsideDevices(List<DeviceBean> outsideDevices) {
        this.outsideDevices = outsideDevices;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    private List<DeviceBean> outsideDevices;
}
