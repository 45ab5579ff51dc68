/*
 * Adapts ApiCallback for typed responses that need re-login: successful and failed are relayed to
 * onSuccess and onError. On an auth failure, login logs the user out, waits once for the shared
 * "login_refresh_tag" result inside the top activity's lifecycle, and on true enqueues a clone of
 * the original call with this callback.
 */
package com.dravonor.common.network.authcallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.net.ApiResponse;
import com.dravonor.net.callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public abstract class RefreshCallback<T> extends ApiCallback<T> {

    protected abstract void onSuccess(T data);
    protected abstract void onError(String message, String code);

    @Override
    public void successful(T data) {
        onSuccess(data);
    }

    @Override
    public void failed(String message, String code) {
        onError(message, code);
    }

    @Override
    protected void login(Call<ApiResponse<T>> call) {
        try {
            final AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekTop();
            AppServices.getShareService().logOut(true);
            if (refreshRequest()) {
                var result = ResultStore.getInstance().getTypedResult("login_refresh_tag", Boolean.class);
                // The activity is the lifecycle owner, so the wait ends without a callback if that
                // activity is destroyed first.
                result.observe(activity, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean loggedIn) {
                        // One-shot: the observer detaches before acting, so one refresh result
                        // triggers at most one retry.
                        result.removeObserver(this);
                        if (Boolean.TRUE.equals(loggedIn))
                            call.clone().enqueue(RefreshCallback.this);
                        else
                            onError("Login refresh failed", "-1");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed cast of the top activity or any error in logout or observe is reported
            // through onError with code -1.
            onError(e.getMessage(), "-1");
        }
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        // Response handling is left entirely to ApiCallback.
        super.onResponse(call, response);
    }

    protected boolean refreshRequest() { return true; }
}
