/*
 * Forwards a RefreshCallback's data to the listener's postSuccess and its errors to postFail.
 */
package com.dravonor.common.network.authcallback;

import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.net.ApiResponse;

import retrofit2.Call;

public class ListenerAuthCallback<T> extends RefreshCallback<T> {

    private final DataChangeListener<T> listener;

    public ListenerAuthCallback(DataChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void login(Call<ApiResponse<T>> call) {
        // The refresh wait is set up first and the listener is told of a 401 at once, so it can
        // get this failure before a later success from the retried call.
        super.login(call);
        onError("已被踢下线", "401");
    }

    @Override
    protected void onError(String message, String code) {
        listener.postFail(message, code);
    }

    @Override
    protected void onSuccess(T data) {
        listener.postSuccess(data);
    }
}
