/*
 * Holds a user's notification switches for alarms, marketing, family messages, system notices,
 * push and do-not-disturb, plus a list in timeQuantumList whose element type is left open. It is a
 * plain holder: the booleans default to false and the list defaults to null until set.
 */
package com.dravonor.common.bean.response.mine;

import java.util.List;

/**
 * 消息通知设置
 */
public class NotifySettings {
    private boolean alarmNeed;
    private boolean marketingNotifyNeed;
    private boolean messageFamilyNeed;
    /**
     * The boolean getters in this class use the get prefix, for example getNoDisturbingActive,
     * rather than is.
     */
    private boolean noDisturbingActive;

    public boolean getAlarmNeed() {
        return alarmNeed;
    }

    public boolean getMarketingNotifyNeed() {
        return marketingNotifyNeed;
    }

    public boolean getMessageFamilyNeed() {
        return messageFamilyNeed;
    }

    public boolean getNoDisturbingActive() {
        return noDisturbingActive;
    }

    public boolean getNotifyNeed() {
        return notifyNeed;
    }

    public boolean getPushNeed() {
        return pushNeed;
    }

    public boolean getSystemNotifyNeed() {
        return systemNotifyNeed;
    }

    public List<?> getTimeQuantumList() {
        return timeQuantumList;
    }

    /**
     * Sits beside the more specific flags, but nothing in this class ties them together, so
     * changing it leaves the others' values as they were.
     */
    private boolean notifyNeed;

    private boolean pushNeed;

    private boolean systemNotifyNeed;

    /**
     * Declared as List<?>, so callers can read elements only as Object and cannot add to it
     * without a cast; setTimeQuantumList accepts a list of any element type.
     */
    private List<?> timeQuantumList;

    public void setAlarmNeed(boolean alarmNeed) {
        this.alarmNeed = alarmNeed;
    }

    public void setMarketingNotifyNeed(boolean marketingNotifyNeed) {
        this.marketingNotifyNeed = marketingNotifyNeed;
    }

    public void setMessageFamilyNeed(boolean messageFamilyNeed) {
        this.messageFamilyNeed = messageFamilyNeed;
    }

    public void setNoDisturbingActive(boolean noDisturbingActive) {
        this.noDisturbingActive = noDisturbingActive;
    }

    public void setNotifyNeed(boolean notifyNeed) {
        this.notifyNeed = notifyNeed;
    }

    public void setPushNeed(boolean pushNeed) {
        this.pushNeed = pushNeed;
    }

    public void setSystemNotifyNeed(boolean systemNotifyNeed) {
        this.systemNotifyNeed = systemNotifyNeed;
    }

    public void setTimeQuantumList(List<?> timeQuantumList) {
        this.timeQuantumList = timeQuantumList;
    }
}
