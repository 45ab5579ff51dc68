/*
 * Holds a schedule's repeat days, time range, type and device list, each as a plain string, and
 * stores each as given. A nested class separately pairs a house ID with a typed list of device
 * strings.
 */
package com.dravonor.common.house.request;

import java.util.List;

public class ScheduleRequest {
    private String repeatDays;
    private String timeQuantum;
    private String type;
    private String deviceListJson;

    /**
     * The device list arrives already serialized as a string, so no conversion happens in this
     * class.
     */
    public ScheduleRequest(String repeatDays, String timeQuantum, String type, String deviceListJson) {
        this.repeatDays = repeatDays;
        this.timeQuantum = timeQuantum;
        this.type = type;
        this.deviceListJson = deviceListJson;
    }

    public String getDeviceListJson() {
        return deviceListJson;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public String getType() {
        return type;
    }

    public void setDeviceListJson(String deviceListJson) {
        this.deviceListJson = deviceListJson;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setTimeQuantum(String timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This nested class has only the implicit no-argument constructor, so houseDeviceList is null
     * and houseId is 0 until the setters run.
     */
    public static class HouseDeviceList {
        private List<String> houseDeviceList;
        private long houseId;

        /**
         * Returns the stored list reference itself, so changes the caller makes to it are seen by
         * this object too.
         */
        public List<String> getHouseDeviceList() {
            return houseDeviceList;
        }

        public long getHouseId() {
            return houseId;
        }

        public void setHouseDeviceList(List<String> houseDeviceList) {
            this.houseDeviceList = houseDeviceList;
        }

        public void setHouseId(long houseId) {
            this.houseId = houseId;
        }
    }
}
