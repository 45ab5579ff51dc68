/*
 * Holds one task's payload for upload. getTasksJson fills only the fields that match the task
 * type, and the object is serialized with Gson inside the task item. With the default Gson used
 * there, null fields are left out of the JSON, so the data of a delay task carries only delayTime.
 */
package com.dravonor.scene.model;

import com.dravonor.common.bean.response.smart.Attribute;
import com.dravonor.common.bean.response.smart.TaskModelCommand;

public class TaskData {
    /**
     * Set only for device attribute tasks, after its comparison has been defaulted to "==" when
     * empty.
     */
    private Attribute attribute;
    /**
     * 控制指令
     */
    private TaskModelCommand command;
    private String virtualId;
    /**
     * Copied unchanged from the task model as text; nothing here checks its unit or format.
     */
    private String delayTime;
    /**
     * 联动场景的id
     */
    private String sceneId;

    /**
     * 联动智联的id
     */
    private String automationId;
    private String sceneName;
    /**
     * 联动智能的启用状态
     */
    private Boolean enable;

    public String getDelayTime() {
        return delayTime;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setAutomationId(String automationId) {
        this.automationId = automationId;
    }

    public void setCommand(TaskModelCommand command) {
        this.command = command;
    }


    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
