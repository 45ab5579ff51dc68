/*
 * Describes a scene: its name, type, icon, trigger limit, effective time, home-screen visibility
 * and owning house. Triggers and tasks are carried as JSON strings and not parsed here. The first
 * constructor is for a scene that already has an ID, and the second is for one without an ID that
 * also sets an enable flag.
 */
package com.dravonor.common.house.scene;

public class SceneInfo {
    /**
     * Stays 0 when the second constructor is used, until setId is called.
     */
    private long id;
    private long houseId;
    private String effectiveTime;
    private String icon;
    private String name;
    private boolean showInHome;
    private String tasksJson;
    private String triggerLimit;
    private String triggersJson;
    private String type;
    /**
     * Only the second constructor sets this field; the first leaves it null, and the class has no
     * accessor for it.
     */
    private Boolean enable;

    /**
     * Argument order is id, name, type, triggerLimit, icon, triggersJson, tasksJson,
     * effectiveTime, showInHome, houseId. Several adjacent parameters are strings, so a swap
     * compiles silently.
     */
    public SceneInfo(long id, String name, String type, String triggerLimit, String icon, String triggersJson, String tasksJson, String effectiveTime, boolean showInHome, long houseId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.triggerLimit = triggerLimit;
        this.icon = icon;
        this.triggersJson = triggersJson;
        this.tasksJson = tasksJson;
        this.effectiveTime = effectiveTime;
        this.houseId = houseId;
        this.showInHome = showInHome;
    }

    /**
     * Same order as the other constructor but without a leading id and with a trailing enable. The
     * house ID is an int here and is widened to the long field, so, for example, 42 is stored as
     * 42L.
     */
    public SceneInfo(String name, String type, String triggerLimit, String icon, String triggersJson, String tasksJson, String effectiveTime, boolean showInHome, int houseId, Boolean enable) {
        this.name = name;
        this.type = type;
        this.triggerLimit = triggerLimit;
        this.icon = icon;
        this.triggersJson = triggersJson;
        this.tasksJson = tasksJson;
        this.effectiveTime = effectiveTime;
        this.houseId = houseId;
        this.showInHome = showInHome;
        this.enable = enable;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Named with the get prefix rather than is, although the value is a primitive boolean.
     */
    public boolean getShowInHome() {
        return showInHome;
    }

    public String getTasksJson() {
        return tasksJson;
    }

    public String getTriggerLimit() {
        return triggerLimit;
    }

    public String getTriggersJson() {
        return triggersJson;
    }

    public String getType() {
        return type;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowInHome(boolean showInHome) {
        this.showInHome = showInHome;
    }

    public void setTasksJson(String tasksJson) {
        this.tasksJson = tasksJson;
    }

    public void setTriggerLimit(String triggerLimit) {
        this.triggerLimit = triggerLimit;
    }

    public void setTriggersJson(String triggersJson) {
        this.triggersJson = triggersJson;
    }

    public void setType(String type) {
        this.type = type;
    }
}
