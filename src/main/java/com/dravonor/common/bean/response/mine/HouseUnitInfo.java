/*
 * Holds a building and unit label for a house, plus its id, its name and a flag for whether an
 * auth code is needed. The fields are plain get/set with no validation.
 */
package com.dravonor.common.bean.response.mine;

public class HouseUnitInfo {
    private String build;

    public long getHouseId() {
        return houseId;
    }

    /**
     * A long here, while HouseInfo keeps its houseId as an int.
     */
    private long houseId;

    public String getHouseName() {
        return houseName;
    }

    private String houseName;
    /**
     * Defaults to false until setNeedAuthCode is called.
     */
    private boolean needAuthCode;

    public boolean getNeedAuthCode() {
        return needAuthCode;
    }

    private String unit;

    public String getBuild() {
        return build;
    }

    public String getUnit() {
        return unit;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setNeedAuthCode(boolean needAuthCode) {
        this.needAuthCode = needAuthCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
