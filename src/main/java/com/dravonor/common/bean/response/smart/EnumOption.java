/*
 * One selectable value for an enum-typed attribute: an integer key and its display text.
 */
package com.dravonor.common.bean.response.smart;

/**
 * 取值选项 {key, desc}
 */
public class EnumOption {
    private int key;
    private String desc;

    public int getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
