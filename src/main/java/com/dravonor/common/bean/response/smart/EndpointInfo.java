/*
 * Holds one endpoint's key, name, device type, product id, beenUsedType and beenUsedDesc strings,
 * together with its list of Function entries. Every member is a plain getter or setter with no
 * checks, so any field stays null until it is set.
 */
package com.dravonor.common.bean.response.smart;

import java.util.List;

/**
 * 端点Bean
 */
public class EndpointInfo {
    private String endpointKey;
    private String endpointName;
    private String deviceType;
    private String productId;
    private String beenUsedType;
    private String beenUsedDesc;
    /**
     * setFunctions keeps the list reference it is given and getFunctions returns that same list,
     * so an edit made through either one is seen by every holder of the list.
     */
    private List<Function> functions;

    public String getBeenUsedDesc() {
        return beenUsedDesc;
    }

    public String getBeenUsedType() {
        return beenUsedType;
    }

    public String getDeviceType() {
        return deviceType;
    }


    public String getEndpointKey() {
        return endpointKey;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public List<Function> getFunctions() {
        return functions;
    }

    public String getProductId() {
        return productId;
    }

    public void setBeenUsedDesc(String beenUsedDesc) {
        this.beenUsedDesc = beenUsedDesc;
    }

    public void setBeenUsedType(String beenUsedType) {
        this.beenUsedType = beenUsedType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndpointKey(String endpointKey) {
        this.endpointKey = endpointKey;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
