/*
 * Task kinds, from device attribute or command to delay and notification.
 */
package com.dravonor.scene.enums;

public enum TaskType {
    deviceAttribute,
    deviceCommand,
    delay,
    scene,
    automation,
    notification,
}
