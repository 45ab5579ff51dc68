/*
 * Carries a house ID, a scene type and an optional flag for showing in the home view.
 */
package com.dravonor.common.house.scene;

public class SceneVisibility {
    private long houseId;
    private Boolean showInHome;
    private String type;

    public SceneVisibility(long houseId, Boolean showInHome, String type) {
        this.houseId = houseId;
        this.showInHome = showInHome;
        this.type = type;
    }

    /**
     * showInHome stays null with this constructor, so setShowInHome must be called before
     * getShowInHome.
     */
    public SceneVisibility(long houseId, String type) {
        this.houseId = houseId;
        this.type = type;
    }

    public long getHouseId() {
        return houseId;
    }

    /**
     * Unboxes the stored Boolean; if it is still null, for example after the two-argument
     * constructor, this throws NullPointerException.
     */
    public boolean getShowInHome() {
        return showInHome;
    }

    public String getType() {
        return type;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setShowInHome(Boolean showInHome) {
        this.showInHome = showInHome;
    }

    public void setType(String type) {
        this.type = type;
    }
}
