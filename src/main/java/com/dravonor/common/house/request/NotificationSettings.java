/*
 * Holds a set of notification switches and a time-range string as a mutable holder. Values go in
 * through the constructor or the setters, and the class declares no getters, so its own methods
 * never read them back.
 */
package com.dravonor.common.house.request;

public class NotificationSettings {
    /**
     * Fields are declared alphabetically, while the constructor takes its arguments in a different
     * order.
     */
    private boolean alarmNeed;
    private boolean marketingNotifyNeed;
    private boolean messageFamilyNeed;
    private boolean noDisturbingActive;
    private boolean notifyNeed;
    private boolean pushNeed;
    private boolean systemNotifyNeed;
    private String timeQuantumList;

    /**
     * With seven boolean parameters, callers must follow this exact order: pushNeed, alarmNeed,
     * noDisturbingActive, timeQuantumList, messageFamilyNeed, notifyNeed, systemNotifyNeed,
     * marketingNotifyNeed. Swapping two booleans still compiles but stores the wrong switch.
     */
    public NotificationSettings(boolean pushNeed, boolean alarmNeed, boolean noDisturbingActive, String timeQuantumList, boolean messageFamilyNeed, boolean notifyNeed, boolean systemNotifyNeed, boolean marketingNotifyNeed) {
        this.pushNeed = pushNeed;
        this.alarmNeed = alarmNeed;
        this.noDisturbingActive = noDisturbingActive;
        this.timeQuantumList = timeQuantumList;
        this.messageFamilyNeed = messageFamilyNeed;
        this.notifyNeed = notifyNeed;
        this.systemNotifyNeed = systemNotifyNeed;
        this.marketingNotifyNeed = marketingNotifyNeed;
    }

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

    public void setTimeQuantumList(String timeQuantumList) {
        this.timeQuantumList = timeQuantumList;
    }
}
