/*
 * RxJava counterpart of ApiCallback: each emitted ApiResponse goes to successful or failed by its
 * success flag, with no login branch. Stream errors also end in failed, carrying a
 * ResponseException's code or -1 for any other throwable.
 */
package com.dravonor.net.callback;

import com.dravonor.net.ApiResponse;
import com.dravonor.net.errhandle.ResponseException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * RxJava观察者：成功回调数据，失败码与异常回调failed
 */
public abstract class ApiObserver<T> implements Observer<ApiResponse<T>> {

    public abstract void successful(T data);

    public abstract void failed(String message, String code);

    /**
     * No Disposable is kept, so subclasses cannot cancel the subscription through this class.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response.isSuccess()) {
            successful(response.getData());
        } else {
            failed(response.getMessage(), response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseException) {
            failed(e.getMessage(), ((ResponseException) e).getResponseCode());
        } else {
            failed(e.getMessage(), "-1");
        }
    }

    @Override
    public void onComplete() {
    }
}
