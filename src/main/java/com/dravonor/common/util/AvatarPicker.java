/*
 * Starts the two ways of getting a new avatar image, picking from the album or taking a photo, on
 * the activity at the top of ActivityStack. Each method registers a StateListener with
 * CallbackManager that forwards a message to resultObserver or a state change to stateObserver,
 * then unregisters itself. If the permission is denied, the method unregisters that listener
 * straight away. While the permission prompt is up, a TopSnackbar explains why the permission is
 * needed, and it is dismissed when the request ends. After the album permission is granted the
 * code opens the picture-select deep link; a captured photo is first posted as a fragment result
 * and then the crop deep link is opened.
 */
package com.dravonor.common.util;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.R;
import com.dravonor.common.widget.TopSnackbar;
import com.dravonor.crop.CallbackManager;
import com.dravonor.crop.CameraHelper;
import com.dravonor.crop.StateListener;
import com.dravonor.permissions.ARCPermissionsHelper;
import com.dravonor.permissions.PermissionRequestCallback;
import com.dravonor.permissions.PermissionRequester;
import com.dravonor.permissions.PermissionResultListener;

import java.util.List;

public class AvatarPicker{

    /** The permission the album needs: from Android 13 storage permissions are never granted. */
    public static final String ALBUM_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 从相册获取头像
     */
    public static void pickAvatarFromAlbum(Observer<String> resultObserver, Observer<Boolean> stateObserver){
        // Assumes the top of ActivityStack is an AppCompatActivity, since any other activity makes
        // this cast throw ClassCastException. resultObserver is called without a null check, so it
        // must be non-null; stateObserver may be null.
        AppCompatActivity topActivity = (AppCompatActivity) ActivityStack.getInstance().peekTop();

        // Unregisters itself after forwarding either callback, so these observers are not left
        // registered after the first one fires.
        final StateListener albumListener = new StateListener() {
                    @Override
                    public void onMessage(String result) {
                        resultObserver.onChanged(result);
                        CallbackManager.getInstance().removeListener(this);
                    }

                    @Override
                    public void onStateChanged(boolean enable) {
                        if (stateObserver!=null) stateObserver.onChanged(enable);
                        CallbackManager.getInstance().removeListener(this);
                    }
                };
        // Registered before the permission request so that a message sent through CallbackManager
        // later can reach resultObserver.
        CallbackManager.getInstance().addListener(albumListener);

        // A one-element array lets the anonymous listeners below assign and read the same
        // snackbar, because captured locals must be effectively final.
        final TopSnackbar[] tipSnackbar = {null};
        PermissionRequester.with(topActivity).permission(ALBUM_PERMISSION)
                .setResultListener(new PermissionResultListener() {
                    @Override
                    public void onRequestFinish(@NonNull Activity requestActivity, @NonNull List<String> permission, boolean isForever, @Nullable PermissionRequestCallback callback) {
                        PermissionResultListener.super.onRequestFinish(requestActivity, permission, isForever, callback);
                        if (tipSnackbar[0]!=null) tipSnackbar[0].dismiss();
                    }

                    @Override
                    public void onRequestStart(@NonNull Activity requestActivity, @NonNull List<String> permission, @Nullable PermissionRequestCallback callback) {
                        PermissionResultListener.super.onRequestStart(requestActivity, permission, callback);
                        // 使用说明 - snackbar
                        tipSnackbar[0] = TopSnackbar.createWithText(requestActivity, "文件储存使用说明",
                                "为保证能够正常更改用户头像，我们将使用相册，获取图片源文件；用以剪切图片、更换图片。");
                        tipSnackbar[0].showIn(requestActivity);
                    }
                }).request(new PermissionRequestCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permission, boolean never) {
                        // The listener is dropped at once because no result will follow a denial;
                        // the toast pointing to system settings appears only when the denial is
                        // permanent (never is true).
                        CallbackManager.getInstance().removeListener(albumListener);
                        if (never) {
                            ToastUtils.showToast("更改头像缺少文件读写权限，请前往设置页面手动设置");
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permission, boolean all) {
                        // Nothing is delivered from here; resultObserver is only called when
                        // CallbackManager passes a message to the listener registered above.
                        NavigationUtils.navigateToDeepLinkWithOptions(R.string.deepLink_pic_select,
                                NavigationUtils.buildSlideNavOptions());
                    }
                });
    }

    /**
     * 拍照获取头像
     */
    public static void takeAvatarPhoto(Observer<String> resultObserver, Observer<Boolean> stateObserver){
        final AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekTop();

        // Formats the current time as year_month_day-hour_minute_second with 24-hour hours, so
        // each capture gets its own file name to the second; two captures in the same second share
        // a name.
        final String timestamp = (String) DateFormat.format("yyyy_MM_dd-HH_mm_ss",
                System.currentTimeMillis());

        final StateListener cameraListener = new StateListener() {
            @Override
            public void onMessage(String result) {
                resultObserver.onChanged(result);
                CallbackManager.getInstance().removeListener(this);
            }

            @Override
            public void onStateChanged(boolean enable) {
                if (stateObserver!=null) stateObserver.onChanged(enable);
                CallbackManager.getInstance().removeListener(this);
            }
        };
        CallbackManager.getInstance().addListener(cameraListener);

        // define helper
        final TopSnackbar[] tipSnackbar = {null};
        // CameraHelper runs the camera permission request; this listener only shows and dismisses
        // the usage snackbar and drops cameraListener on denial.
        CameraHelper cameraHelper = CameraHelper.newInstance(activity,
                new ARCPermissionsHelper.PermissionListener() {
            @Override
            public void onGranted() {
                // onRequestStart is the only place the snackbar is created, so it may still be
                // null on grant or deny.
                if (tipSnackbar[0]!=null) tipSnackbar[0].dismiss();
            }

            @Override
            public void onRequestStart() {
                tipSnackbar[0] = TopSnackbar.createWithText(activity, "相机使用说明",
                        "为保证能够正常更改用户头像，我们将使用相机拍摄图片，用以剪切图片、更换图片。");
                tipSnackbar[0].showIn(activity);
            }

            @Override
            public void onDenied() {
                CallbackManager.getInstance().removeListener(cameraListener);
                if (tipSnackbar[0]!=null) tipSnackbar[0].dismiss();
            }
        });
        // take photo
        cameraHelper.setOutput(
                "acme", "avatarTemp-"+timestamp, new CameraHelper.CaptureListener() {
                    @Override
                    public void onCaptured(Uri uri) {
                        // 触发跳转 fragment_crop
                        Bundle args = new Bundle();
                        // The photo Uri is stored under key "result" and posted as fragment result
                        // "imageSource" before navigating, so the crop fragment can read it under
                        // that key once it registers a result listener.
                        args.putParcelable("result", uri);
                        activity.getSupportFragmentManager().setFragmentResult("imageSource", args);
                        // navigateToUri appends the "#" argument to the deep link's prefix as
                        // "#/".
                        NavigationUtils.navigateToDeepLinkWithArgs(R.string.deepLink_crop_frag,
                                NavigationUtils.buildSlideNavOptions(),
                                "#");
                    }

                    @Override
                    public void onCancel() {
                        // 取消操作
                        ToastUtils.showToast("取消操作！");
                        // Cancelling produces no Uri, so no message is sent; instead
                        // CallbackManager is told through notifyEnabled.
                        CallbackManager.getInstance().notifyEnabled();
                    }
                });

    }
}
