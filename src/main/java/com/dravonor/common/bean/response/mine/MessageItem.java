/*
 * Holds one message entry (text, device image, actor, operation, title) and acts as a CategoryItem
 * for a grouped list. Its group label is the time string, and it reports a new group when that
 * time differs from lastTime, which must be set through setLastTime before newCategory gives a
 * meaningful answer.
 */
package com.dravonor.common.bean.response.mine;

import android.text.TextUtils;

import com.dravonor.common.util.recyclerview.CategoryItem;

public class MessageItem implements CategoryItem {
    private String content;

    public String getDeviceImg() {
        return deviceImg;
    }

    private String deviceImg;

    public String getVirtualId() {
        return virtualId;
    }

    private String virtualId;
    /**
     * Only written, through setLastTime; newCategory reads it, and no getter exposes it.
     */
    private String lastTime;

    public int getMessageId() {
        return messageId;
    }

    private int messageId;

    public String getUser() {
        return user;
    }

    private String user;
    private String nickName;

    public String getOperation() {
        return operation;
    }

    private String operation;
    private String time;

    public String getTitle() {
        return title;
    }

    private String title;
    /**
     * A String here, whereas Members keeps userId as an int.
     */
    private String userId;

    @Override
    public String categoryName() {
        // The label is the raw time string, so items with equal time strings share one label.
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean newCategory() {
        // TextUtils.equals handles null. With lastTime "A" and time "B" this returns true, and
        // with both "A" it returns false. With both null it also returns false, so an item whose
        // lastTime and time are both unset reports no new category.
        return !TextUtils.equals(lastTime,time);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceImg(String deviceImg) {
        this.deviceImg = deviceImg;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
