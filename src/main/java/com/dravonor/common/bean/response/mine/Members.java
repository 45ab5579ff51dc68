/*
 * Describes one member of a house (avatar, contact, display name, QR code, role and join data) and
 * moves it across Android Parcels. writeToParcel and the Parcel constructor must handle the nine
 * fields in the same order, and CREATOR is how the framework rebuilds instances from a Parcel.
 */
package com.dravonor.common.bean.response.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class Members implements Parcelable {

    /**
     * createFromParcel delegates to the protected constructor, which is the class's only
     * constructor; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Members> CREATOR = new Creator<Members>() {
        @Override
        public Members createFromParcel(Parcel in) {
            return new Members(in);
        }

        @Override
        public Members[] newArray(int size) {
            return new Members[size];
        }
    };
    private String avatar;
    private int expireInDays;
    private boolean status;
    private int joinType;
    private String mobile;
    private String nickname;
    private String qrCode;
    private int role;
    private int userId;

    /**
     * Reads fields in exactly writeToParcel's order: avatar, expireInDays, status, joinType,
     * mobile, nickname, qrCode, role, userId. Adding a field means inserting the read and the
     * write at the same position, or every later field is misread.
     */
    protected Members(Parcel in) {
        avatar = in.readString();
        expireInDays = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        status = in.readByte() != 0;
        joinType = in.readInt();
        mobile = in.readString();
        nickname = in.readString();
        qrCode = in.readString();
        role = in.readInt();
        userId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the contents include no file descriptors.
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getExpireInDays() {
        return expireInDays;
    }

    public int getJoinType() {
        return joinType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getRole() {
        return role;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExpireInDays(int expireInDays) {
        this.expireInDays = expireInDays;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeInt(expireInDays);
        // Writes 1 for true and 0 for false, so the constructor's nonzero test restores the same
        // value.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(joinType);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeString(qrCode);
        dest.writeInt(role);
        dest.writeInt(userId);
    }
}
