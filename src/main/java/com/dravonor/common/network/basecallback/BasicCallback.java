/*
 * Bridges ApiObserver's successful and failed callbacks to the abstract onData and onFailure,
 * leaving completion to the base class.
 */
package com.dravonor.common.network.basecallback;

import com.dravonor.net.callback.ApiObserver;

public abstract class BasicCallback<DATA> extends ApiObserver<DATA> {

    protected abstract void onFailure(String message, String code);
    protected abstract void onData(DATA resultData);

    @Override
    public void failed(String message, String responseCode) {
        onFailure(message, responseCode);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void successful(DATA resultData) {
        onData(resultData);
    }

}
