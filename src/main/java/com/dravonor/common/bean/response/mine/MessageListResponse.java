/*
 * One page of messages, kept in a single list; getData returns null when no list was filled.
 */
package com.dravonor.common.bean.response.mine;

import java.util.List;

/**
 * 消息分页结果
 */
public class MessageListResponse {
    private List<MessageItem> data;

    public List<MessageItem> getData() {
        return data;
    }
}
