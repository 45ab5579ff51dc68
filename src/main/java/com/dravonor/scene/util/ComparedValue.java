package com.dravonor.scene.util;

import java.io.Serializable;

/**
 * A numeric condition value with its compare sign (for example ">") and the sign's display label.
 */
public class ComparedValue implements Serializable {
    private final Number value;
    private final String compare;
    private final String label;

    public ComparedValue(Number value, String compare, String label) {
        this.value = value;
        this.compare = compare;
        this.label = label;
    }

    public Number getValue() {
        return value;
    }

    public String getCompare() {
        return compare;
    }

    public String getDesc() {
        return (label == null || label.isEmpty() ? compare : label) + " " + value;
    }
}
