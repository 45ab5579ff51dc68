/*
 * Two device filters with wire strings; for N_ALL, getName gives "N-ALL", unlike name().
 */
package com.dravonor.common.bean.response.mine;

public enum MessageDeviceType {
    ALL("ALL"),N_ALL("N-ALL");

    public String getName() {
        return name;
    }

    private final String name;

    MessageDeviceType(String name) {
        this.name = name;
    }
}
