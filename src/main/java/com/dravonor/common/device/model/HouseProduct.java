/*
 * Links one product id to a numeric house id; the constructor sets both values, and the matching
 * setters can replace either one later.
 */
package com.dravonor.common.device.model;

public class HouseProduct {
    private long houseId;

    private String productId;

    public HouseProduct(long houseId, String productId) {
        this.houseId = houseId;
        this.productId = productId;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getProductId() {
        return productId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
