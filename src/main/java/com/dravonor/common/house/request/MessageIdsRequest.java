/*
 * Wraps one string of message IDs; the string is kept as given and not parsed.
 */
package com.dravonor.common.house.request;

public class MessageIdsRequest {
    private String messageIds;

    public MessageIdsRequest(String messageIds) {
        this.messageIds = messageIds;
    }

    public String getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(String messageIds) {
        this.messageIds = messageIds;
    }
}
