/*
 * Trigger sources: device attribute, weather, timing and device-reported attribute.
 */
package com.dravonor.scene.enums;

public enum TriggerType {
    deviceAttribute,
    weather,
    timing,
    /**
     * 设备上报属性
     */
    deviceReport


}
