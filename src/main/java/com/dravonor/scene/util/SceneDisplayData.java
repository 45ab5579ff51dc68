package com.dravonor.scene.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.Trigger;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state for one scene, passed between components as a Parcelable. Every field except
 * taskModels crosses the parcel, so a recreated copy has taskModels null.
 */
public class SceneDisplayData implements Parcelable {
    /**
     * Starts at -1 until setSelectedIndex is called; the value is parcelled unchanged.
     */
    private int selectedIndex = -1;
    private TaskModel currentTask;
    private Trigger currentTrigger;
    private String sceneName;
    private String sceneId;
    private String remark;
    private long startTime;
    private long endTime;
    private boolean pinned;
    private Effiective effective;
    private Boolean enabled;
    private ArrayList<TaskModel> tasks;
    private ArrayList<Trigger> triggers;

    /**
     * Fixed for the object's lifetime; only the constructor or the parcel sets it.
     */
    private final boolean readOnly;
    private List<String> tags;
    private String title;
    private boolean consumed = false;
    private List<TaskModel> taskModels;

    public Effiective getEffective() {
        return effective;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public TaskModel getCurrentTask() {
        return currentTask;
    }

    public Trigger getCurrentTrigger() {
        return currentTrigger;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public List<TaskModel> getTaskModels() {
        return taskModels;
    }

    public long getStartTime() {
        return startTime;
    }

    public ArrayList<TaskModel> getTasks() {
        return tasks;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<Trigger> getTriggers() {
        return triggers;
    }

    public boolean getConsumed() {
        return consumed;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public SceneDisplayData(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setCurrentTrigger(Trigger currentTrigger) {
        this.currentTrigger = currentTrigger;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setTaskModels(List<TaskModel> taskModels) {
        this.taskModels = taskModels;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTasks(ArrayList<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTriggers(ArrayList<Trigger> triggers) {
        this.triggers = triggers;
    }

    /**
     * One-way: no shown code sets consumed back to false, and the flag survives parcelling.
     */
    public void markConsumed() {
        this.consumed = true;
    }

    /**
     * Removes from the list passed to setTasks, so the caller's list changes too. Does nothing
     * when tasks is null; an out-of-range position throws IndexOutOfBoundsException.
     */
    public void removeTask(int position) {
        if (this.tasks != null) this.tasks.remove(position);
    }

    /**
     * Same rules as removeTask, applied to the triggers list.
     */
    public void removeTrigger(int position) {
        if (this.triggers != null) this.triggers.remove(position);
    }

    public void setEffective(Effiective effective) {
        this.effective = effective;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
     * moved must change both methods the same way, or later fields read the wrong bytes.
     */
    protected SceneDisplayData(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        sceneName = in.readString();
        sceneId = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpEnabled = in.readByte();
        enabled = tmpEnabled == 0 ? null : tmpEnabled == 1;
        title = in.readString();
        tags = in.createStringArrayList();
        pinned = in.readByte() != 0;
        remark = in.readString();
        effective = in.readParcelable(Effiective.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        tasks = in.createTypedArrayList(TaskModel.CREATOR);
        triggers = in.createTypedArrayList(Trigger.CREATOR);
        selectedIndex = in.readInt();
        // Null is allowed: writeParcelable records a null marker and readParcelable returns null
        // for it.
        currentTask = in.readParcelable(TaskModel.class.getClassLoader());
        currentTrigger = in.readParcelable(Trigger.class.getClassLoader());
        readOnly = in.readByte() != 0;
        consumed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SceneDisplayData> CREATOR = new Parcelable.Creator<SceneDisplayData>() {
        @Override
        public SceneDisplayData createFromParcel(Parcel in) {
            return new SceneDisplayData(in);
        }

        @Override
        public SceneDisplayData[] newArray(int size) {
            return new SceneDisplayData[size];
        }
    };

    /**
     * Write order must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(sceneName);
        dest.writeString(sceneId);
        dest.writeByte((byte) (enabled == null ? 0 : enabled ? 1 : 2));
        dest.writeString(title);
        dest.writeStringList(tags);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeString(remark);
        dest.writeParcelable(effective, flags);
        dest.writeTypedList(tasks);
        dest.writeTypedList(triggers);
        dest.writeInt(selectedIndex);
        dest.writeParcelable(currentTask, flags);
        dest.writeParcelable(currentTrigger, flags);
        dest.writeByte((byte) (readOnly ? 1 : 0));
        dest.writeByte((byte) (consumed ? 1 : 0));
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCurrentTask(TaskModel currentTask) {
        this.currentTask = currentTask;
    }
}
