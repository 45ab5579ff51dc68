/*
 * Holds the detail of one task model entry, mixing three groups of fields in one class, plus an
 * optional TaskModelCommand. The product device group has the product id, names, virtual id,
 * attribute, room, and online and deleted flags. The timer group has the delay time and automation
 * id, and the scene group has the scene id and name, automation name and enable flag. The caller
 * decides which group is filled; the class does not check. As a Parcelable, writeToParcel and the
 * Parcel constructor handle sixteen values in one fixed order, ending with the nested attribute
 * and command.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务模型详情
 */
public class TaskModelData implements Parcelable {
    private TaskModelCommand command;
    // ----商品设备字段
    private boolean deleted;
    private String productId;
    private String nickName;
    private boolean online;
    private String virtualId;
    private Attribute attribute;
    private String deviceName;
    // 房间编号：默认为0
    private long roomId;
    private String roomName;
    //----定时器
    private String delayTime;
    private long automationId;
    //----场景设备
    private long sceneId;
    private boolean enable;
    private String automationName;
    private String sceneName;

    protected TaskModelData(Parcel in) {
        // These flag bytes come from writeToParcel, which writes 1 for true and 2 for false, so
        // here 1 decodes to true and 2 to false.
        byte d = in.readByte();
        deleted = d == 0 ? null : d == 1;
        productId = in.readString();
        nickName = in.readString();
        byte onlineByte = in.readByte();
        // Uses the same 1-or-2 encoding as deleted.
        online = onlineByte == 0 ? null : onlineByte == 1;
        virtualId = in.readString();
        deviceName = in.readString();
        roomId = in.readLong();
        roomName = in.readString();
        delayTime = in.readString();
        automationId = in.readLong();
        sceneId = in.readLong();
        // enable uses a different encoding, 1 for true and 0 for false, to match how it is
        // written; any nonzero byte reads as true.
        enable = in.readByte() != 0;
        automationName = in.readString();
        sceneName = in.readString();
        // The two nested Parcelables are read last because writeToParcel writes them last. Each
        // one is read with its own class loader so that the right class is rebuilt.
        attribute = in.readParcelable(Attribute.class.getClassLoader());
        command = in.readParcelable(TaskModelCommand.class.getClassLoader());
    }

    public TaskModelData() {

    }

    public static final Creator<TaskModelData> CREATOR = new Creator<TaskModelData>() {
        @Override
        public TaskModelData createFromParcel(Parcel in) {
            return new TaskModelData(in);
        }

        @Override
        public TaskModelData[] newArray(int size) {
            return new TaskModelData[size];
        }
    };

    public long getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public TaskModelCommand getCommand() {
        return command;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Boxes the primitive field, so this never returns null even though its type allows it;
     * isOnline gives the same value as a primitive.
     */
    public Boolean getOnline() {
        return online;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Boxes the primitive roomId, which is 0 when nothing has been set.
     */
    public Long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getProductId() {
        return productId;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getAutomationName() {
        return automationName;
    }

    public long getAutomationId() {
        return automationId;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setCommand(TaskModelCommand command) {
        this.command = command;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setAutomationId(long automationId) {
        this.automationId = automationId;
    }

    public void setAutomationName(String automationName) {
        this.automationName = automationName;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * Takes a Boolean but stores it in a primitive field, so passing null throws
     * NullPointerException on unboxing; setOnline and setRoomId work the same way.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 2 for false, the pair the Parcel constructor decodes.
        dest.writeByte((byte) (deleted ? 0x01 : 0x02));
        dest.writeString(productId);
        dest.writeString(nickName);
        dest.writeByte((byte) (online ? 0x01 : 0x02));
        dest.writeString(virtualId);
        dest.writeString(deviceName);
        dest.writeLong(roomId);
        dest.writeString(roomName);
        dest.writeString(delayTime);
        dest.writeLong(automationId);
        dest.writeLong(sceneId);
        // Unlike deleted and online, enable is written as 1 or 0.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(automationName);
        dest.writeString(sceneName);
        // The nested objects go last, attribute first and then command, matching the reading side.
        // writeParcelable also accepts a null reference, which reads back as null.
        dest.writeParcelable(attribute, flags);
        dest.writeParcelable(command, flags);
    }
}
