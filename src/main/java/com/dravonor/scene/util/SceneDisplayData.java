/*
 * Holds the state of one scene being shown or edited (its name, type, enabled flag, task and
 * trigger lists, the current selection and icon data) and carries it between Android components as
 * a Parcelable. Callers fill it through setters and can trim the task and trigger lists by
 * position. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back strictly in sequence. taskModels is held only in memory and
 * is not part of the parcel.
 */
package com.dravonor.scene.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravonor.common.bean.response.smart.Effiective;
import com.dravonor.common.bean.response.smart.TaskModel;
import com.dravonor.common.bean.response.smart.Trigger;

import java.util.ArrayList;
import java.util.List;

public class SceneDisplayData implements Parcelable {
    /**
     * Starts at -1 until setSelectedIndex is called, and it survives a parcel round trip. The
     * class never checks it against the lists.
     */
    private int selectedIndex = -1;
    private TaskModel currentTask;
    private Trigger currentTrigger;
    private String sceneName;
    private String type;
    private String triggerLimit;
    private long smartId;
    private long houseId;
    private boolean pinned;
    private Effiective effective;
    /**
     * Boxed so that null stays distinct from true and false. The parcel code stores this as one
     * byte (0, 1 or 2).
     */
    private Boolean enabled;
    private ArrayList<TaskModel> tasks;
    private ArrayList<Trigger> triggers;

    /**
     * Final, so it is fixed by the boolean constructor or by the value read from a Parcel. No
     * setter can change it later.
     */
    private final boolean readOnly;
    private List<String> iconUrls;
    private String iconUrl;
    /**
     * Only moves from false to true, through markConsumed. The flag is written to the parcel, so a
     * rebuilt copy keeps it.
     */
    private boolean consumed = false;
    /**
     * Kept apart from tasks and never written to the parcel, so it is null in any instance rebuilt
     * from a Parcel.
     */
    private List<TaskModel> taskModels;

    public Effiective getEffective() {
        return effective;
    }

    public long getHouseId() {
        return houseId;
    }

    public List<String> getIconUrls() {
        return iconUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIconUrl() {
        return iconUrl;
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

    public String getType() {
        return type;
    }

    public List<TaskModel> getTaskModels() {
        return taskModels;
    }

    public long getSmartId() {
        return smartId;
    }

    public ArrayList<TaskModel> getTasks() {
        return tasks;
    }

    public String getTriggerLimit() {
        return triggerLimit;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setTaskModels(List<TaskModel> taskModels) {
        this.taskModels = taskModels;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSmartId(long smartId) {
        this.smartId = smartId;
    }

    public void setTasks(ArrayList<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public void setTriggerLimit(String triggerLimit) {
        this.triggerLimit = triggerLimit;
    }

    public void setTriggers(ArrayList<Trigger> triggers) {
        this.triggers = triggers;
    }

    public void markConsumed() {
        this.consumed = true;
    }

    /**
     * ArrayList.remove(int) removes by index and shifts later items down. An index outside
     * 0..size-1 throws IndexOutOfBoundsException, and nothing happens if tasks is null.
     */
    public void removeTask(int position) {
        if (this.tasks != null) this.tasks.remove(position);
    }

    /**
     * Works the same way as removeTask: it does nothing when triggers is null and throws for an
     * out-of-range index.
     */
    public void removeTrigger(int position) {
        if (this.triggers != null) this.triggers.remove(position);
    }

    public void setEffective(Effiective effective) {
        this.effective = effective;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setIconUrls(List<String> iconUrls) {
        this.iconUrls = iconUrls;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side must change at the same position on the other, or every later read gets the
     * wrong bytes.
     */
    protected SceneDisplayData(Parcel in) {
        smartId = in.readLong();
        houseId = in.readLong();
        sceneName = in.readString();
        type = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpEnabled = in.readByte();
        // Example: a byte of 2 fails the 0 check and then the 1 check, so enabled becomes false. A
        // byte of 0 gives null.
        enabled = tmpEnabled == 0 ? null : tmpEnabled == 1;
        iconUrl = in.readString();
        iconUrls = in.createStringArrayList();
        pinned = in.readByte() != 0;
        triggerLimit = in.readString();
        effective = in.readParcelable(Effiective.class.getClassLoader());
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        tasks = in.createTypedArrayList(TaskModel.CREATOR);
        triggers = in.createTypedArrayList(Trigger.CREATOR);
        selectedIndex = in.readInt();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(smartId);
        dest.writeLong(houseId);
        dest.writeString(sceneName);
        dest.writeString(type);
        // Encodes the three-state Boolean as null to 0, true to 1 and false to 2, which matches
        // the decoding in the Parcel constructor.
        dest.writeByte((byte) (enabled == null ? 0 : enabled ? 1 : 2));
        dest.writeString(iconUrl);
        dest.writeStringList(iconUrls);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeString(triggerLimit);
        // writeParcelable also records the object's class name. That is why the reading side
        // passes a class loader to readParcelable.
        dest.writeParcelable(effective, flags);
        dest.writeTypedList(tasks);
        dest.writeTypedList(triggers);
        dest.writeInt(selectedIndex);
        dest.writeParcelable(currentTask, flags);
        dest.writeParcelable(currentTrigger, flags);
        dest.writeByte((byte) (readOnly ? 1 : 0));
        dest.writeByte((byte) (consumed ? 1 : 0));
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCurrentTask(TaskModel currentTask) {
        this.currentTask = currentTask;
    }
}
