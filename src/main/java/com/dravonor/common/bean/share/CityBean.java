/*
 * Holds one node of a nested region list: a name, a merged name, pinyin, a region id, a parent id
 * and a list of child CityBeans. It is Parcelable, and the child list is written and rebuilt
 * recursively through this class's own CREATOR. toString() and the Buildable build() method return
 * the same display text, falling back to Object's default text when name is empty.
 */
package com.dravonor.common.bean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravonor.widget.tabLayout.interfaces.Buildable;

import java.util.List;

public class CityBean implements Parcelable, Buildable {

    private String mergerName;

    private String name;

    private int regionId;

    private int parentId;

    /**
     * Children are CityBeans themselves, so one instance can carry a whole subtree down to any
     * depth.
     */
    private List<CityBean> children;

    public String getMergerName() {
        return mergerName;
    }

    private String pinyin;

    /**
     * Reads mergerName, name, pinyin, parentId, regionId and children in exactly the order
     * writeToParcel writes them; reordering one side without the other shifts every later value
     * into the wrong field.
     */
    protected CityBean(Parcel in) {
        mergerName = in.readString();
        name = in.readString();
        pinyin = in.readString();
        parentId = in.readInt();
        regionId = in.readInt();
        // Rebuilds each child through this same CREATOR, so a nested tree is restored level by
        // level.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    public List<CityBean> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    @NonNull
    @Override
    public String toString() {
        // With name null or empty this returns Object's default class-name-and-hash text, never an
        // empty label.
        return TextUtils.isEmpty(name) ? super.toString() : name;
    }

    @Override
    public String build() {
        return TextUtils.isEmpty(name) ? super.toString() : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mergerName);
        dest.writeString(name);
        dest.writeString(pinyin);
        dest.writeInt(parentId);
        dest.writeInt(regionId);
        dest.writeTypedList(children);
    }
}
