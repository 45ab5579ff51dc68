/*
 * Routes BasicCallback results to a DataChangeListener: data to postSuccess, message and code to
 * postFail.
 */
package com.dravonor.common.network.basecallback;

import com.dravonor.common.livedata.DataChangeListener;

public class ListenerBasicCallback<T> extends BasicCallback<T> {

    private final DataChangeListener<T> listener;

    public ListenerBasicCallback(DataChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onFailure(String message, String code) {
        listener.postFail(message, code);
    }

    @Override
    protected void onData(T data) {
        listener.postSuccess(data);
    }
}
