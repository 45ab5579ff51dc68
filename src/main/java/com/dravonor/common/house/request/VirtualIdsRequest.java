/*
 * Wraps one string of device virtual IDs, kept as given and not parsed.
 */
package com.dravonor.common.house.request;

public class VirtualIdsRequest {
    private String virtualIds;

    public VirtualIdsRequest(String virtualIds) {
        this.virtualIds = virtualIds;
    }

    public String getVirtualIds() {
        return virtualIds;
    }

    public void setVirtualIds(String virtualIds) {
        this.virtualIds = virtualIds;
    }
}
