/*
 * Holds a room's id, name and device count and is Parcelable; build() returns the room name for
 * the Buildable interface. Neither public constructor sets deviceCount, so it stays 0 until
 * setDeviceCount() or unparcelling supplies it.
 */
package com.dravonor.common.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravonor.widget.tabLayout.interfaces.Buildable;

public class Room implements Parcelable, Buildable {

    private int deviceCount;
    private int roomId;
    private String roomName;

    public Room(int id, String room) {
        this.roomId = id;
        this.roomName = room;
    }

    /**
     * Reads deviceCount, roomId and roomName in the order writeToParcel writes them.
     */
    protected Room(Parcel in) {
        deviceCount = in.readInt();
        roomId = in.readInt();
        roomName = in.readString();
    }

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * Name-only room: roomId and deviceCount stay 0.
     */
    public Room(String room) {
        this.roomName = room;
    }

    /**
     * Unlike CityBean.build(), there is no fallback here: a null or empty roomName is returned as
     * is.
     */
    @Override
    public String build() {
        return this.roomName;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setRoomId(int roomId) {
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
        dest.writeInt(deviceCount);
        dest.writeInt(roomId);
        dest.writeString(roomName);
    }
}
