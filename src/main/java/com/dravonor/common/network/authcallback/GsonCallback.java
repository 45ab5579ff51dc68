/*
 * Converts each Retrofit ApiResponse into a typed result for a subclass. onResponse sends a null
 * body to failed, a success to successful, the codes 10002 and 401 to login, and any other code to
 * onErrorWithBody with the payload as JSON. successful re-parses the untyped payload into T with
 * Gson. login logs out, waits once on the shared "login_refresh_tag" result, and on true sends a
 * clone of the call back through this same callback.
 */
package com.dravonor.common.network.authcallback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.net.ApiResponse;
import com.dravonor.net.callback.ApiCallback;
import com.dravonor.net.errhandle.ResponseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

public abstract class GsonCallback<T> extends ApiCallback<Object> {

    private final Gson gson = new Gson();

    /**
     * Reads the type arguments given to the runtime class's direct superclass: an anonymous new
     * GsonCallback<Foo>(){} yields [Foo], and a superclass without type arguments yields null.
     */
    private Type[] getTypeArguments() {
       final Type superClass = getClass().getGenericSuperclass();
       if (superClass instanceof ParameterizedType)
           return ((ParameterizedType) superClass).getActualTypeArguments();
       else
           return null;

    }
    protected abstract void onSuccess(T data);
    protected abstract void onErrorWithBody(String message, String responseCode, String body);

    @Override
    public void failed(String message, String responseCode) {
        // Transport-level failures carry no response body, so body is null here.
        onErrorWithBody(message, responseCode, null);
    }

    @Override
    protected void login(Call<ApiResponse<Object>> call) {
        try {
            final AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekTop();
            AppServices.getShareService().logOut(true);
            if (refreshRequest()) {
                var result = ResultStore.getInstance().getTypedResult("login_refresh_tag", Boolean.class);
                result.observe(activity, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean loggedIn) {
                        // Removing the observer on its first call makes the wait one-shot, so a
                        // later change of the shared result cannot resend the call.
                        result.removeObserver(this);
                        // A Retrofit Call that has already run cannot be enqueued again, hence
                        // clone(); any value but TRUE, including null, ends as failure code -1.
                        if (Boolean.TRUE.equals(loggedIn))
                            call.clone().enqueue(GsonCallback.this);
                        else
                            failed("登录失败", "-1");
                    }
                });
            }
        } catch (Exception e) {
            // A top activity that is not an AppCompatActivity, or any error while logging out or
            // observing, becomes a failure with code -1.
            e.printStackTrace();
            failed(e.getMessage(), "-1");
        }
    }

    @Override
    public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
        final ApiResponse<Object> data = response.body();
        if (data == null){
            failed("网络错误， body == null", "-1");
            return;
        }
        final String code = data.getCode();
        if (data.isSuccess()) {
            successful(data.getData());
        } else if ("10002".equals(code) || String.valueOf(401).equals(code)) {
            login(call);
        } else {
            final String body = gson.toJson(data.getData());
            final var exception = new ResponseException(code, data.getMessage(), body);
            onErrorWithBody(exception.getMessage(), exception.getResponseCode(), exception.getBodyData());
        }
    }

    @Override
    public void successful(Object data) {
        final Type[] types = getTypeArguments();
        if (types != null) {
            // The payload is untyped, so it is written back to JSON and read again as types[0]; a
            // JSON object payload thereby becomes an instance of T.
            onSuccess(gson.fromJson(gson.toJson(data), types[0]));
        } else {
            // Without type arguments neither onSuccess nor an error callback runs, and the request
            // only logs.
            Log.d("ErrorCallback", "数据解析异常");
        }
    }

    protected boolean refreshRequest() { return true; }
}
