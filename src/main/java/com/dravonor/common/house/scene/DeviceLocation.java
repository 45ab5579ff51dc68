/*
 * Locates a device by house ID, room ID, virtual ID, category and endpoint key, all held as
 * strings. The first four have getters and setters, and endpointKey is set only through the
 * constructor.
 */
package com.dravonor.common.house.scene;

/**
 * 设备位置
 */
public class DeviceLocation {
    /**
     * 设备所属分类
     */
    private String categoryId;
    /**
     * 设备所属的房屋ID
     */
    private String houseId;
    /**
     * 设备所属的房间ID
     */
    private String roomId;
    /**
     * 设备的虚拟ID
     */
    private String virtualId;
    /**
     * endpointKey
     */
    private String endpointKey;

    /**
     * 设备位置
     * @param houseId 设备所属的房屋ID
     * @param roomId 设备所属的房间ID
     * @param virtualId 设备的虚拟ID
     * @param categoryId 设备所属分类
     * @param endpointKey endpointKey
     */
    public DeviceLocation(String houseId, String roomId, String virtualId, String categoryId, String endpointKey) {
        // Parameters come in the order houseId, roomId, virtualId, categoryId, endpointKey, which
        // differs from the field order. Because all five are strings, a swapped argument compiles
        // without error.
        this.categoryId = categoryId;
        this.houseId = houseId;
        this.roomId = roomId;
        this.virtualId = virtualId;
        this.endpointKey = endpointKey;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
