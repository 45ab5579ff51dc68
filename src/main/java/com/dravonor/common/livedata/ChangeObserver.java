/*
 * Turns each ApiResult into callbacks: success goes to the abstract onSuccess, failure goes to
 * onFailWithBody when a non-empty body is present and to onFail otherwise, and onFailWithBody
 * defaults to onFail. onFail toasts the error, and uses a mapped string resource only under a
 * Chinese locale.
 */
package com.dravonor.common.livedata;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;

import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.bean.share.ApiResult;
import com.dravonor.common.network.ErrorCodeMapper;
import com.dravonor.common.util.CommonUtils;

public abstract class ChangeObserver<T> implements Observer<ApiResult<T>> {

    /**
     * Captured once at construction, so toasts target that activity even if another one is on top
     * when results arrive.
     */
    private final Activity activity = ActivityStack.getInstance().peekTop();

    public abstract void onSuccess(T result);

    private void showErrorRes(String errorCode, @StringRes int errorRes) {
        showToast(errorCode, activity.getString(errorRes));
    }

    public void showError(String errorCode, String errorMsg) {
        // Code 401 shows nothing.
        if ("401".equals(errorCode)) {
            return;
        }
        int errorRes = ErrorCodeMapper.getErrorResId(errorCode);
        // -1 means there is no mapped resource, so the server's message is shown instead.
        if (errorRes == -1) {
            showToast(errorCode, errorMsg);
        } else {
            showErrorRes(errorCode, errorRes);
        }
    }

    @Override
    public void onChanged(ApiResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            // 接口失败
            if (!TextUtils.isEmpty(result.getBodyData())) {
                onFailWithBody(result.getCode(), result.getError(), result.getBodyData());
            } else
                onFail(result.getCode(), result.getError());
        }
    }

    public void onFailWithBody(String errorCode, String errorMsg, String bodyMsg) {
        onFail(errorCode, errorMsg);
    }


    public void onFail(String errorCode, String errorMsg) {
        try {
            if (CommonUtils.isChineseLocale(activity)) {
                showError(errorCode, errorMsg);
            } else {
                showToast(errorCode, errorMsg);
            }
        } catch (Exception e) {
            // A null or non-numeric code makes ErrorCodeMapper's parseInt throw; the exception is
            // only printed and no toast appears.
            e.printStackTrace();
        }
    }

    public void showToast(String errorCode, String errorMsg) {
        String msg = errorMsg;
        // When offline, a fixed message replaces the server text.
        if (!CommonUtils.isWifiOrMobileConnected(activity)) {
            msg = "\u7f51\u7edc\u4e0d\u53ef\u7528\uff01";
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
