/*
 * Describes an effective-time setting made of a time string, an int type, repeat days and a city
 * id. It crosses Android Parcels with all four fields in the order time, type, repeatDays, cityId,
 * and the Parcel constructor reads them back in that same order.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 有效时间
 */
public class Effiective implements Parcelable {

    private String time;//时间
    /**
     * A plain int with no named constants here; it defaults to 0 when unset.
     */
    private int type;
    /**
     * Kept as one string; its format is not parsed in this class.
     */
    private String repeatDays;//重复周期
    private String cityId;



    /**
     * Leaves the strings null and type at 0.
     */
    public Effiective(){}
    protected Effiective(Parcel in) {
        time = in.readString();
        type = in.readInt();
        repeatDays = in.readString();
        cityId = in.readString();
    }

    public static final Creator<Effiective> CREATOR = new Creator<Effiective>() {
        @Override
        public Effiective createFromParcel(Parcel in) {
            return new Effiective(in);
        }

        @Override
        public Effiective[] newArray(int size) {
            return new Effiective[size];
        }
    };

    public String getCityId() {
        return cityId;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order: a string written where an int is read would
        // misalign every later field.
        dest.writeString(time);
        dest.writeInt(type);
        dest.writeString(repeatDays);
        dest.writeString(cityId);
    }

    @Override
    public String toString() {
        // Includes all four fields.
        return "Effiective{" +
                "time='" + time + '\'' +
                ", type=" + type +
                ", repeatDays='" + repeatDays + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
