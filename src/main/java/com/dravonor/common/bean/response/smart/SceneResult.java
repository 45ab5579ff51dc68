/*
 * Mutable data holder for one scene run result: when it ran, which house and scene, the outcome
 * with its description, and display fields. Every accessor stores or returns its field unchanged.
 */
package com.dravonor.common.bean.response.smart;

public class SceneResult {
    /**
     * Held as a raw string; no date parsing or format check happens in this class.
     */
    private String actionTime;
    /**
     * Ids here are long, where the other holders in this package use int for houseId; sceneId is
     * long too, while the record id itself is a String.
     */
    private long houseId;
    private String id;
    private String result;
    private String resultDesc;
    private String sceneIcon;
    private long sceneId;
    private String sceneName;
    private String type;

    public String getActionTime() {
        return actionTime;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getSceneIcon() {
        return sceneIcon;
    }

    public long getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getType() {
        return type;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setSceneIcon(String sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
