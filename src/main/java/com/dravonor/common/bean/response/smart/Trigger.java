/*
 * Describes one trigger condition of a task: its type, description, icon URL and TriggerData
 * payload, plus a flag that marks a newly created trigger. It is Parcelable, and writeToParcel and
 * the Parcel constructor handle the type, description, data and icon URL in that order.
 * createNewTrigger sets the flag; objects read from a Parcel or made by the plain constructor
 * leave it false.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 触发条件
 */
public class Trigger implements Parcelable {
    // 触发器类型
    private String triggerType;
    private String triggerDescription;
    // 触发条件的详情
    private TriggerData triggerData;
    private String iconUrl;
    // 是否是新增的触发条件
    private Boolean modifyStatus = false;


    public Trigger() {
    }

    /**
     * The field order here mirrors writeToParcel. modifyStatus is not parceled and keeps its
     * default of false.
     */
    protected Trigger(Parcel in) {
        triggerType = in.readString();
        triggerDescription = in.readString();
        triggerData = in.readParcelable(TriggerData.class.getClassLoader());
        iconUrl = in.readString();
    }

    public static final Creator<Trigger> CREATOR = new Creator<Trigger>() {
        @Override
        public Trigger createFromParcel(Parcel in) {
            return new Trigger(in);
        }

        @Override
        public Trigger[] newArray(int size) {
            return new Trigger[size];
        }
    };

    public String getTriggerType() {
        return triggerType;
    }

    public String getTriggerDescription() {
        return triggerDescription;
    }

    public TriggerData getTriggerData() {
        return triggerData;
    }

    public boolean isModifyTrigger() {
        // Treats null the same as false.
        return Boolean.TRUE.equals(modifyStatus);
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setTriggerDescription(String triggerDescription) {
        this.triggerDescription = triggerDescription;
    }

    public void setTriggerData(TriggerData triggerData) {
        this.triggerData = triggerData;
    }

    public void setModifyStatus(boolean modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    //新建触发条件的默认赋值
    public static Trigger createNewTrigger() {
        Trigger trigger = new Trigger();
        // Marks the trigger as new so that isModifyTrigger returns true; every other field stays
        // null.
        trigger.setModifyStatus(true);
        return trigger;
    }

    @Override
    public String toString() {
        // Only triggerData is checked for null and printed as empty text in that case. The string
        // fields print a null as the word null, and iconUrl is left out.
        return "Trigger{" +
                "triggerType='" + triggerType + '\'' +
                ", triggerDescription='" + triggerDescription + '\'' +
                ", triggerData=" + (triggerData == null ? "" : triggerData.toString()) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: triggerType, triggerDescription,
        // triggerData, iconUrl.
        dest.writeString(triggerType);
        dest.writeString(triggerDescription);
        dest.writeParcelable(triggerData, flags);
        dest.writeString(iconUrl);
    }
}
