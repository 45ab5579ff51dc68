/*
 * Describes one task in a task model: its type, icon URL, sort position, description and
 * TaskModelData payload, plus a flag for a newly created task. It is passed between Android
 * components as a Parcelable, where writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. createNewTaskModel marks a task as new, while objects from the
 * no-argument constructor or read from a Parcel start unmarked.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 任务模型
 */
public class TaskModel implements Parcelable {
    // 模型类型
    private String type;
    private String iconUrl;
    // 模型详情
    private TaskModelData data;
    // 模型描述
    private String description;
    // 模型排序
    private int sortNum;
    // 是否是新增的模型
    private Boolean modifyStatus = false;

    /**
     * Reads type, data, description, iconUrl and sortNum in exactly the order writeToParcel writes
     * them. modifyStatus is not in the parcel, so it keeps its initializer value of false.
     */
    protected TaskModel(Parcel in) {
        type = in.readString();
        data = in.readParcelable(TaskModelData.class.getClassLoader());
        description = in.readString();
        iconUrl = in.readString();
        sortNum = in.readInt();
    }

    public TaskModel() {
    }

    public static final Creator<TaskModel> CREATOR = new Creator<TaskModel>() {
        @Override
        public TaskModel createFromParcel(Parcel in) {
            return new TaskModel(in);
        }

        @Override
        public TaskModel[] newArray(int size) {
            return new TaskModel[size];
        }
    };

    public String getType() {
        return type;
    }

    public TaskModelData getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public boolean isModifyTaskModel() {
        // Gives true only when the flag holds Boolean.TRUE; false and null both give false.
        return Boolean.TRUE.equals(modifyStatus);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(TaskModelData data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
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

    //新建模型的默认赋值
    public static TaskModel createNewTaskModel() {
        TaskModel taskModel = new TaskModel();
        taskModel.setModifyStatus(true);
        return taskModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(data, flags);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeInt(sortNum);
    }
}
