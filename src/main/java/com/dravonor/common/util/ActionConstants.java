/*
 * Keys for events passed through ResultStore; each constant's value equals its own name.
 */
package com.dravonor.common.util;

/**
 * ResultStore中的事件key
 */
public class ActionConstants {
    public static final String refreshHomeAction = "refreshHomeAction";
}
