/*
 * Mutable holder for one trigger's type, description and TriggerItemData payload, filled through
 * setters. With no getters, the class only carries these values outward.
 */
package com.dravonor.scene.model;

/**
 * One trigger as uploaded: {triggerType, triggerDescription, triggerData}.
 */
public class TriggerItem {
    private String triggerType;
    private String triggerDescription;
    private TriggerItemData triggerData;

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setTriggerDescription(String triggerDescription) {
        this.triggerDescription = triggerDescription;
    }

    public void setTriggerData(TriggerItemData triggerData) {
        this.triggerData = triggerData;
    }
}
