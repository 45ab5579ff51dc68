/*
 * Sends message-center requests through a MessageApi service: paged listing of alarm, family and
 * notify messages, marking alarms read and deleting family messages. Each call is enqueued.
 * ListenerAuthCallback forwards the results, except for deletion, whose inline RefreshCallback
 * posts true on success or the error message and code on failure.
 */
package com.dravonor.mine.model;

import com.dravonor.common.BaseRepository;
import com.dravonor.common.api.MessageApi;
import com.dravonor.common.bean.response.mine.MessageListResponse;
import com.dravonor.common.house.request.MessageIdsRequest;
import com.dravonor.common.house.request.PagedVirtualQuery;
import com.dravonor.common.house.request.VirtualIdsRequest;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.common.network.authcallback.ListenerAuthCallback;
import com.dravonor.common.network.authcallback.RefreshCallback;

public class MessageModel extends BaseRepository {


    public void markAlarmRead(String messageIds, DataChangeListener<Object> listener) {
        // The ids arrive as a single string and are wrapped in a VirtualIdsRequest without
        // splitting or checks.
        dataSource.createService(MessageApi.class).markAlarmRead(new VirtualIdsRequest(messageIds)).enqueue(new ListenerAuthCallback<>(listener));
    }


    public void deleteFamilyMessages(String messageIds, DataChangeListener<Boolean> listener) {

        dataSource.createService(MessageApi.class).deleteFamilyMessage(new MessageIdsRequest(messageIds)).enqueue(new RefreshCallback<Object>() {
            @Override
            protected void onError(String message, String code) {
                listener.postFail(message,code);
            }

            @Override
            protected void onSuccess(Object result) {
                // The server result is dropped and true is posted instead, so the listener learns
                // only that the delete succeeded.
                listener.postSuccess(true);
            }
        });
    }


    public void listAlarmMessages(int pageNo, int pageSize, DataChangeListener<MessageListResponse> listener) {
        // pageNo and pageSize go into PagedVirtualQuery as given; the three list methods differ
        // only in the endpoint they call.
        dataSource.createService(MessageApi.class).listAlarmMessages(new PagedVirtualQuery(pageNo, pageSize))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void listFamilyMessages(int pageNo, int pageSize, DataChangeListener<MessageListResponse> listener) {
        dataSource.createService(MessageApi.class).listFamilyMessages(new PagedVirtualQuery(pageNo, pageSize))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

    public void listNotifyMessages(int pageNo, int pageSize, DataChangeListener<MessageListResponse> listener) {
        dataSource.createService(MessageApi.class).listNotifyMessages(new PagedVirtualQuery(pageNo, pageSize))
                .enqueue(new ListenerAuthCallback<>(listener));
    }

}
