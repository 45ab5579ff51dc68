/*
 * onResponse checks in a fixed order. A missing body fails with the HTTP status as its code, and a
 * success flag wins even when the code is 10002. Only unsuccessful bodies are checked for the
 * login codes, which pass the original call to login. Transport errors from onFailure always
 * report code -1.
 */
package com.dravonor.net.callback;

import com.dravonor.net.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit回调：成功回调数据，10002/401时重新登录，其余为失败
 */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {

    public abstract void successful(T data);

    public abstract void failed(String message, String code);

    protected abstract void login(Call<ApiResponse<T>> call);

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        if (body == null) {
            // Retrofit leaves body null for a non-2xx reply, so an HTTP 500 reaches failed with
            // code "500".
            failed("网络错误， body == null", String.valueOf(response.code()));
        } else if (body.isSuccess()) {
            successful(body.getData());
        } else if ("10002".equals(body.getCode()) || "401".equals(body.getCode())) {
            login(call);
        } else {
            failed(body.getMessage(), body.getCode());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        failed(t.getMessage(), "-1");
    }
}
