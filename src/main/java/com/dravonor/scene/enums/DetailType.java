/*
 * Detail kinds; AddSmartTaskPopup compares the scene name to block notifications.
 */
package com.dravonor.scene.enums;

public enum DetailType {
    scene,
    automation,
}
