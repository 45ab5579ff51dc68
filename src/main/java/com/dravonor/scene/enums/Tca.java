/*
 * Step roles; the popups store one under the "tca" bundle key.
 */
package com.dravonor.scene.enums;

public enum Tca {
    /**
     * 触发
     */
    trigger,
    /**
     * 条件
     */
    condition,
    /**
     * 任务
     */
    action
}
