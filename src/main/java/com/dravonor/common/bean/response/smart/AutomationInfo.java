/*
 * Mutable data holder for one automation: identity and display fields, on/off flags, a list of
 * Trigger objects, a list of TaskModel objects, an Effiective value and a trigger limit string.
 * Every field is private and reached only through a plain getter and setter pair, with no checks,
 * defaults or conversion in between. Whatever a caller or a bean-mapping tool sets is exactly what
 * is read back.
 */
package com.dravonor.common.bean.response.smart;

import java.util.ArrayList;

public class AutomationInfo {
    private int id;
    private String name;
    private int houseId;
    private String icon;
    private String type;
    /**
     * Stored on its own and never computed from tasks, so it can differ from tasks.size() unless
     * the caller sets both.
     */
    private int taskNum;
    private boolean enable;
    private boolean showInHome;
    private ArrayList<Trigger> triggers;
    private ArrayList<TaskModel> tasks;
    private Effiective effectiveTime;
    private String triggerLimit;

    public Effiective getEffectiveTime() {
        return effectiveTime;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTaskNum() {
        return taskNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object; it is null until setTasks is called.
     */
    public ArrayList<TaskModel> getTasks() {
        return tasks;
    }

    public String getTriggerLimit() {
        return triggerLimit;
    }

    public ArrayList<Trigger> getTriggers() {
        return triggers;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isShowInHome() {
        return showInHome;
    }

    public void setEffectiveTime(Effiective effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowInHome(boolean showInHome) {
        this.showInHome = showInHome;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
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

    public void setType(String type) {
        this.type = type;
    }
}
