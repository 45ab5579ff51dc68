package com.dravonor.scene.enums;

/**
 * ALL and ONE are the only two limit modes.
 */
public enum TriggerLimitEnum {
    ALL, //所有条件
    ONE  //单个条件
}
