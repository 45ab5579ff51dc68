/*
 * Device function kinds: attribute, command, or a reported value.
 */
package com.dravonor.scene.enums;

public enum FuncType {
    attribute,
    command,
    /**
     * 上报
     */
    report
}
