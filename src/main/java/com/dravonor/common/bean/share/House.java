/*
 * Describes a house with an id, a name, a role number, a boolean status and a HouseAddress, and
 * moves between Android components as a Parcelable. The address is nested in the parcel through
 * writeParcelable and readParcelable, so HouseAddress has to stay Parcelable. toString() prints
 * every field, using the address's own toString() for the last one.
 */
package com.dravonor.common.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

public class House implements Parcelable {

    private int houseId;
    private String houseName;
    private int role;
    private boolean status;
    private HouseAddress address;

    /**
     * Sets only houseId; the name and address stay null, role stays 0 and status stays false until
     * the setters fill them.
     */
    public House(int houseId) {
        this.houseId = houseId;
    }

    protected House(Parcel in) {
        houseId = in.readInt();
        houseName = in.readString();
        role = in.readInt();
        status = in.readByte() != 0;
        // Passes HouseAddress's class loader so the class name stored by writeParcelable can be
        // resolved; the address is read last, as writeToParcel writes it last.
        address = in.readParcelable(HouseAddress.class.getClassLoader());
    }

    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel in) {
            return new House(in);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };

    public HouseAddress getAddress() {
        return address;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getRole() {
        return role;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAddress(HouseAddress address) {
        this.address = address;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "House{" +
                "houseId=" + houseId +
                ", houseName='" + houseName + '\'' +
                ", role=" + role +
                ", status=" + status +
                ", address=" + address +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(houseId);
        dest.writeString(houseName);
        dest.writeInt(role);
        // status goes out as 1 or 0, and the Parcel constructor reads any nonzero byte as true.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeParcelable(address, flags);
    }
}
