/*
 * Mutable holder for one task's type, description and TaskData payload. It has setters only, so
 * callers fill it and nothing in it reads the fields back.
 */
package com.dravonor.scene.model;

/**
 * One task as uploaded: {type, description, data}.
 */
public class TaskItem {
    private String type;
    private String description;
    private TaskData data;

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setData(TaskData data) {
        this.data = data;
    }
}
