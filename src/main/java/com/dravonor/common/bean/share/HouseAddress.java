/*
 * Holds a house location: latitude and longitude kept as strings, a merged name, and province,
 * region and city ids. It is Parcelable and is nested into House's parcel through writeParcelable.
 * The Parcel constructor and writeToParcel agree on the order latitude, longitude, mergerName,
 * provinceId, regionId, cityId.
 */
package com.dravonor.common.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseAddress implements Parcelable {

    /**
     * Coordinates are kept as text, so no parsing or range check happens here; whatever is set is
     * parcelled and printed as is.
     */
    private String latitude;
    private String longitude;
    private String mergerName;
    private int provinceId;
    private int regionId;
    private int cityId;


    /**
     * Leaves the three strings null and the three ids at 0 until the setters fill them.
     */
    public HouseAddress() {
    }

    /**
     * Public, unlike the other beans' Parcel constructors; it reads in the same order that
     * writeToParcel uses.
     */
    public HouseAddress(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.mergerName = in.readString();
        this.provinceId = in.readInt();
        this.regionId = in.readInt();
        this.cityId = in.readInt();
    }

    public static final Creator<HouseAddress> CREATOR = new Creator<HouseAddress>() {
        @Override
        public HouseAddress createFromParcel(Parcel in) {
            return new HouseAddress(in);
        }

        @Override
        public HouseAddress[] newArray(int size) {
            return new HouseAddress[size];
        }
    };

    public int getCityId() {
        return cityId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMergerName() {
        return mergerName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    @Override
    public String toString() {
        return "HouseAddress{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", mergerName='" + mergerName + '\'' +
                ", provinceId=" + provinceId +
                ", regionId=" + regionId +
                ", cityId=" + cityId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three ints follow the three strings; changing this sequence needs the same change in the
     * Parcel constructor, or ids would be read from the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(mergerName);
        dest.writeInt(provinceId);
        dest.writeInt(regionId);
        dest.writeInt(cityId);
    }
}
