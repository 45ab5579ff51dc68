/*
 * Each field stays null unless the trigger's type sets it. The default Gson used in
 * SmartRepository leaves null fields out, so a timing trigger's data serializes with only cron.
 */
package com.dravonor.scene.model;

import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.DeviceReport;

/**
 * Trigger payload sent as JSON. SmartRepository.getTriggerJson sets the fields for timing,
 * deviceReport, deviceAttribute and weather triggers.
 */
public class TriggerItemData {
    private String cron;
    private String virtualId;
    private String nickName;
    private DeviceReport report;
    private Attribute attribute;
    private String weatherType;
    /**
     * Typed as Object, so Gson writes it according to the runtime type of the value the trigger
     * data held.
     */
    private Object weatherValue;
    /**
     * Set only for weather triggers. Attribute triggers keep their comparison inside attribute.
     */
    private String compare;

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReport(DeviceReport report) {
        this.report = report;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

    public void setWeatherValue(Object weatherValue) {
        this.weatherValue = weatherValue;
    }
}
