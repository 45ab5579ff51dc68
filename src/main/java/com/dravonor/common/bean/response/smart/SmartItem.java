/*
 * Mutable data holder for one summarized smart item: identity, display and flag fields, plain
 * string lists for triggers and tasks, and lists of nested IconInfo entries, each pairing a type
 * string with an icon URL. Unlike AutomationInfo, triggers, tasks and effectiveTime are plain
 * strings here rather than typed objects, so nothing in this class interprets them.
 */
package com.dravonor.common.bean.response.smart;

import java.util.List;

public class SmartItem {
    private int id;
    private String name;
    private String icon;
    private String type;
    private boolean executable;
    private boolean enable;
    private boolean showInHome;
    /**
     * Stored apart from the tasks list and not derived from it, so the two can disagree unless the
     * caller sets both.
     */
    private int taskNum;
    private int houseId;
    private List<String> triggers;
    private List<String> tasks;
    private List<IconInfo> taskIcons;
    private List<IconInfo> triggerIcons;
    private String effectiveTime;

    /**
     * Static nested class holding two strings; it is used by both taskIcons and triggerIcons.
     */
    public static class IconInfo {
        private String type;
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getType() {
            return type;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * getEnable and getShowInHome use the get prefix while isExecutable uses is; JavaBeans rules
     * accept both forms for boolean properties, so all three map to properties named enable,
     * showInHome and executable.
     */
    public boolean getEnable() {
        return enable;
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

    public boolean getShowInHome() {
        return showInHome;
    }

    public List<IconInfo> getTaskIcons() {
        return taskIcons;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public List<String> getTasks() {
        return tasks;
    }

    public List<IconInfo> getTriggerIcons() {
        return triggerIcons;
    }

    public List<String> getTriggers() {
        return triggers;
    }

    public String getType() {
        return type;
    }

    public boolean isExecutable() {
        return executable;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExecutable(boolean executable) {
        this.executable = executable;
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

    public void setTaskIcons(List<IconInfo> taskIcons) {
        this.taskIcons = taskIcons;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public void setTasks(List<String> tasks) {
        this.tasks = tasks;
    }

    public void setTriggerIcons(List<IconInfo> triggerIcons) {
        this.triggerIcons = triggerIcons;
    }

    public void setTriggers(List<String> triggers) {
        this.triggers = triggers;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only the id, under the label SmartRespBean; an item with id 7 gives
     * SmartRespBean{id=7}, so two items with equal ids print the same.
     */
    @Override
    public String toString() {
        return "SmartRespBean{" +
                "id=" + id +
                '}';
    }
}
