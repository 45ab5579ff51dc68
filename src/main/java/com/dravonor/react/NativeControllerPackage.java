/*
 * Exposes to React Native a native module, named "AppController", whose methods let JavaScript
 * open native screens, switch shared loading flags, show dialogs and toasts, pick or capture
 * images and upload device icons. Most methods move to the main thread through runOnUI or a
 * main-looper Handler before they touch activities, services or observable results. Loading state
 * is shared with the rest of the app through the ResultStore entries "open_loading_dialog" and
 * "Open_Loading_masking_layer_key". The icon upload path requests a signed URL, uploads the file
 * directly with OkHttp and then updates the device profile. It reports back to JavaScript through
 * the device events "CancleSelectImg" and "DeviceIconUpdate".
 */
package com.dravonor.react;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.normebex.baselib.util.ActivityStack;
import com.normebex.baselib.util.FileUtil;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.api.DeviceApi;
import com.dravonor.common.api.UserApi;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.ApiResult;
import com.dravonor.common.bean.share.SignedRequest;
import com.dravonor.common.BaseRepository;
import com.dravonor.common.RemoteDataSource;
import com.dravonor.common.device.model.DeviceProfile;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.MutableResult;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.network.ErrorCodeMapper;
import com.dravonor.common.network.basecallback.BasicCallback;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.AvatarPicker;
import com.dravonor.common.util.Base64Utils;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.net.ApiResponse;
import com.dravonor.net.errhandle.ResponseException;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Supplies one native module and no view managers.
 */
public class NativeControllerPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        // A new module instance is built for each React application context, so per-module state
        // such as the offline-dialog flag belongs to that context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new GoBackNativeModule(reactApplicationContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    private static class GoBackNativeModule extends ReactContextBaseJavaModule {

        /**
         * Held so that upload callbacks can emit device events back to JavaScript.
         */
        private final ReactContext mReactContext;

        /**
         * The event name is sent to JavaScript exactly as spelled here, so JavaScript listeners
         * must use the same spelling.
         */
        private static final String CancelSelectImg_KEY = "CancleSelectImg";
        private static final String DeviceIconUpdate_KEY = "DeviceIconUpdate";

        public GoBackNativeModule(ReactApplicationContext reactContext) {
            super();
            this.mReactContext = reactContext;
        }

        @NonNull
        @Override
        public String getName() {
            // JavaScript reaches this module by this name.
            return "AppController";
        }

        @ReactMethod
        public void GoBackNative(String msg) {
            // onBackPressed is posted to the main looper because React methods are called off the
            // main thread. The top activity is looked up when the runnable runs, not when the call
            // arrives.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Log.w("fragment_size", "run: ");
                    ActivityStack.getInstance().peekTop().onBackPressed();
                }
            });
        }

        /**
         * A null map returns without navigating. Once the bootstrap service is ready, every route
         * uses "DravoNor" with no product id. Before that, the product id picks the route and the
         * fileUrl from androidRnVersion is added to the bundle. Any exception is shown as a toast.
         */
        @ReactMethod
        public void GoPushChildDevice(ReadableMap readableMap) {
            if (readableMap == null) {
                return;
            }
            Log.d("TAG", "GoPushChildDevice: " + readableMap);
            runOnUI(() -> {
                try {
                    int houseId = AppServices.getHouseService().getCurrentHouseId();
                    // houseId is put after the map is converted, so it replaces any "houseId"
                    // entry that came from JavaScript.
                    Bundle bundle = CommonUtils.mapToBundle(readableMap.toHashMap());
                    bundle.putInt("houseId", houseId);
                    boolean shouldUseFragmentRouter = AppServices.getBootstrapService().isReactLocalDebug();
                    if (shouldUseFragmentRouter) {
                        AppServices.getBootstrapService().openReactPanel(null, "DravoNor", bundle);
                    } else {
                        // A null productId becomes "", so a null value and an empty string both
                        // fall into the no-product route below.
                        String productId = readableMap.isNull("productId") ? "" : readableMap.getString("productId");
                        boolean hasProductId = !TextUtils.isEmpty(productId);
                        // fileUrl is copied only when androidRnVersion is a non-null map that
                        // itself holds a non-null fileUrl.
                        if (!readableMap.isNull("androidRnVersion")) {
                            ReadableMap androidRnVersionMap = readableMap.getMap("androidRnVersion");
                            if (androidRnVersionMap != null) {
                                if (!androidRnVersionMap.isNull("fileUrl")) {
                                    bundle.putString("fileUrl", androidRnVersionMap.getString("fileUrl"));
                                }
                            }
                        }
                        // With a product id, it is passed as both arguments; without one, null and
                        // "DravoNor" are passed.
                        AppServices.getBootstrapService().openReactPanel(hasProductId ? productId : null, hasProductId ? productId : "DravoNor", bundle);
                    }
                } catch (Exception e) {
                    // Errors from the service lookups, the bundle conversion or opening the panel
                    // end up here, and their message is toasted.
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());
                }
            });
        }

        @ReactMethod
        public void GoPushNativeCreateScene() {
            // Opening the add-scene screen is posted to the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AppServices.getSettingsService().openAddScene();
                }
            });
        }

        @ReactMethod
        public void GoPushNativeScene(ReadableMap readableMap) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The scene id is read as an int and widened to the long that openEditScene
                    // takes.
                    long sceneId = readableMap.getInt("sceneId");
                    String type = readableMap.getString("type");
                    AppServices.getSettingsService().openEditScene(sceneId, type);
                }
            });
        }

        @ReactMethod
        public void GoPushNativeSceneDeviceList(ReadableMap readableMap) {
            runOnUI(new Runnable() {
                @Override
                public void run() {
                    // Both ids are passed through unchanged to the multi-control device list
                    // screen.
                    String virtualId = readableMap.getString("virtualId");
                    String endpointKey = readableMap.getString("endpointKey");
                    AppServices.getSettingsService().openMultiControlDeviceList(virtualId, endpointKey);
                }
            });
        }

        /**
         * Unlike most methods here, this one runs on the calling thread. The callback receives a
         * single boolean.
         */
        @ReactMethod
        public void getNetStatus(String title, Callback callback) {
            // Answers true when there is neither a Wi-Fi nor a mobile connection.
            callback.invoke(!CommonUtils.isWifiOrMobileConnected(ActivityStack.getInstance().peekTop()));
        }

        @ReactMethod
        public void hideLoading() {
            runOnUI(new Runnable() {
                @Override
                public void run() {
                    // Both loading flags are cleared. showLoading and showDeviceLoading set only
                    // the dialog flag, and showNoLoading sets only the masking-layer flag, so one
                    // hideLoading call undoes any of them.
                    ResultStore.getInstance().getTypedResult("open_loading_dialog", Boolean.class).setValue(false);
                    ResultStore.getInstance().getTypedResult("Open_Loading_masking_layer_key", Boolean.class).setValue(false);
                }
            });
        }

        @ReactMethod
        public void openCamera(Callback callback) {
            // The callback receives false and a map holding the photo's "uri". The second picker
            // argument is null here, while the icon-upload methods pass an observer in that
            // position.
            runOnUI(() -> AvatarPicker.takeAvatarPhoto(new Observer<String>() {
                @Override
                public void onChanged(String url) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("uri", url);
                    callback.invoke(false, writableMap);
                }
            }, null));
        }

        /**
         * Runs the task inline when already on the main thread and posts it otherwise. Callers
         * therefore cannot assume the work has finished when this method returns.
         */
        public void runOnUI(Runnable runnable) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }

        @ReactMethod
        public void searchDevice() {
            // When called off the main thread, this try covers only the posting step; the runnable
            // runs later, outside it.
            try {
                runOnUI(() -> {
                    Bundle bundle = new Bundle();
                    // An empty bundle is passed, unlike addDevice, which adds a gateway id.
                    AppServices.openDeviceCategoryManage(null, bundle);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @ReactMethod
        public void showDeviceLoading() {
            runOnUI(new Runnable() {
                @Override
                public void run() {
                    ResultStore.getInstance().getTypedResult("open_loading_dialog", Boolean.class).setValue(true);
                }
            });
        }

        @ReactMethod
        public void showErrorInfo(ReadableMap readableMap) {
            runOnUI(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The numeric code is turned into a string so it can be compared with the
                        // string codes below and looked up in ErrorCodeMapper; for example, 401
                        // becomes "401" and takes the logout branch.
                        String errorCode = String.valueOf(readableMap.getInt("code"));
                        // String.valueOf on a null message yields the text "null", which would
                        // then be toasted in the fallback branch.
                        String msg = String.valueOf(readableMap.getString("message"));
                        // For codes 10002 and 401 the user is logged out. The return to the main
                        // screen waits until the "login_refresh_tag" result changes.
                        if ("10002".equals(errorCode) || String.valueOf(401).equals(errorCode)) {
                            // If the top activity is not an AppCompatActivity, this cast throws
                            // before logOut runs, and the catch below only logs it.
                            AppCompatActivity currentActivity = (AppCompatActivity) ActivityStack.getInstance().peekTop();
                            AppServices.getShareService().logOut(true);
                            MutableResult result = ResultStore.getInstance().getTypedResult("login_refresh_tag", Boolean.class);
                            Observer<Boolean> observer = new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {
                                    // The observer removes itself on its first change, so
                                    // backToMain runs once per registration.
                                    result.removeObserver(this);
                                    AppServices.backToMain(null);
                                }
                            };
                            // Observation uses currentActivity as the lifecycle owner.
                            result.observe(currentActivity, observer);
                        } else if (TextUtils.equals("10004", errorCode)) {
                            // Code 10004 closes the React page and shows no toast.
                            AppServices.getBootstrapService().closeReactPage();
                        } else {
                            int errId = ErrorCodeMapper.getErrorResId(errorCode);
                            // -1 means the code has no mapped string resource, so the message from
                            // JavaScript is shown instead of a resource string.
                            if (errId == -1) {
                                ToastUtils.showToast(msg);
                            } else {
                                ToastUtils.showToast(errId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @ReactMethod
        public void showHudWithMsg(String msg) {
            // This runs on the calling thread without runOnUI, and the dialog is skipped when no
            // activity is on top.
            Activity activity = ActivityStack.getInstance().peekTop();
            if (activity != null) {
                // The confirm listener is empty, so confirming only closes the dialog.
                DialogUtils.showMessageConfirmDialog(activity, msg, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                }, new PopupCallback<ConfirmDialog>() {
                    @Override
                    public void onPopupEvent(ConfirmDialog popupView) {
                        // The confirm button gets the button_know text, the parsed color and size
                        // 16.
                        popupView.setTextStyle(popupView.getConfirmTextView(), activity.getString(R.string.button_know), Color.parseColor("#00D8C3"), 16);
                    }
                });
            }
        }

        @ReactMethod
        public void showImagePicker(Callback callback) {
            // Besides the uri, the result carries the picked file's contents encoded as Base64.
            runOnUI(() -> AvatarPicker.pickAvatarFromAlbum(new Observer<String>() {
                @Override
                public void onChanged(String url) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("uri", url);
                    writableMap.putString("base64", Base64Utils.encodeFileToBase64(new File(url)));
                    callback.invoke(false, writableMap);
                }
            }, null));
        }

        @ReactMethod
        public void showLoading() {
            runOnUI(new Runnable() {
                @Override
                public void run() {
                    ResultStore.getInstance().getTypedResult("open_loading_dialog", Boolean.class).setValue(true);
                }
            });
        }


        @ReactMethod
        public void showNoLoading() {
            runOnUI(new Runnable() {
                @Override
                public void run() {
                    ResultStore.getInstance().getTypedResult("Open_Loading_masking_layer_key", Boolean.class).setValue(true);
                }
            });
        }


        /**
         * Guards showOffLine so that repeated calls show a single dialog. It is cleared only by
         * that dialog's confirm action.
         */
        private boolean mHasOffLineDialog = false;

        @ReactMethod
        public void showOffLine(String msg) {
            if (mHasOffLineDialog) {
                return;
            }
            mHasOffLineDialog = true;
            Activity activity = ActivityStack.getInstance().peekTop();
            // The dialog always shows the network_error_txt string. Confirming clears the flag and
            // sends a back press to whichever activity is on top at that moment.
            DialogUtils.showMessageConfirmDialog(activity, activity.getResources().getString(R.string.network_error_txt), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    mHasOffLineDialog = false;
                    ActivityStack.getInstance().peekTop().onBackPressed();
                }
            }, new PopupCallback<ConfirmDialog>() {
                @Override
                public void onPopupEvent(ConfirmDialog popupView) {
                    popupView.setTextStyle(popupView.getConfirmTextView(), activity.getString(R.string.button_know), Color.parseColor("#00D8C3"), 16);
                }
            });
        }


        @ReactMethod
        public void updateGatewayDevice() {
            // Runs directly on the calling thread and reports nothing back to JavaScript.
            AppServices.getBootstrapService().refreshGatewayList();
        }

        @ReactMethod
        public void uploadDeviceIconByPhotos(ReadableMap readableMap) {
            try {
                // houseId is read as a double because JavaScript numbers arrive as doubles; it is
                // later cast to long, so 12.0 becomes 12.
                String virtualId = readableMap.getString("virtualId");
                double houseId = readableMap.getDouble("houseId");
                Activity activity = ActivityStack.getInstance().peekTop();
                // One loading dialog per call. It is shown only after an image path arrives and is
                // dismissed when the upload result or the Boolean observer fires.
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                // Receives the stored icon URL on success or null on failure. Null emits the same
                // event as the Boolean picker observer, and a URL is emitted as "deviceIcon".
                Observer<String> onSuc = new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        if (loadingDialog.isShow()) {
                            loadingDialog.dismiss();
                        }
                        if (url == null) {
                            GoBackNativeModule.this.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(CancelSelectImg_KEY, Arguments.createMap());
                            return;
                        }
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("deviceIcon", url);
                        GoBackNativeModule.this.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(DeviceIconUpdate_KEY, writableMap);
                    }
                };
                // The first observer gets the picked file path and starts the upload. The second
                // dismisses the dialog and emits the "CancleSelectImg" event.
                runOnUI(() -> AvatarPicker.pickAvatarFromAlbum(new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        loadingDialog.show();
                        uploadDeviceIcon(virtualId, (long) houseId, url, onSuc);
                    }
                }, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean unused) {
                        if (loadingDialog.isShow()) {
                            loadingDialog.dismiss();
                        }
                        GoBackNativeModule.this.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(CancelSelectImg_KEY, Arguments.createMap());
                    }
                }));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @ReactMethod
        public void uploadDeviceIconByTakePhoto(ReadableMap readableMap) {
            try {
                // Same flow as uploadDeviceIconByPhotos, except that the image comes from the
                // camera instead of the album.
                String virtualId = readableMap.getString("virtualId");
                double houseId = readableMap.getDouble("houseId");
                Activity activity = ActivityStack.getInstance().peekTop();
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                Observer<String> onSuc = new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        if (loadingDialog.isShow()) {
                            loadingDialog.dismiss();
                        }
                        if (url == null) {
                            GoBackNativeModule.this.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(CancelSelectImg_KEY, Arguments.createMap());
                            return;
                        }
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("deviceIcon", url);
                        GoBackNativeModule.this.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(DeviceIconUpdate_KEY, writableMap);
                    }
                };
                // Upload on a captured photo and dismiss-plus-event from the Boolean observer, as
                // in the album variant.
                runOnUI(() -> AvatarPicker.takeAvatarPhoto(new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        loadingDialog.show();
                        uploadDeviceIcon(virtualId, (long) houseId, url, onSuc);
                    }
                }, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean unused) {
                        if (loadingDialog.isShow()) {
                            loadingDialog.dismiss();
                        }
                        GoBackNativeModule.this.mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(CancelSelectImg_KEY, Arguments.createMap());
                    }
                }));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @ReactMethod
        public void addDevice(ReadableMap readableMap) {
            try {
                // A null map or a null virtualId returns without any navigation or toast.
                if (readableMap == null) {
                    return;
                }
                if (readableMap.isNull("virtualId")) {
                    return;
                }
                Log.d("TAG", "GoPushChildDevice: " + readableMap);
                runOnUI(() -> {
                    String virtualId = readableMap.getString("virtualId");
                    String productId = readableMap.getString("productId");
                    new GatewayBean(virtualId, productId);
                    Bundle arguments = new Bundle();
                    // The gateway's virtual id reaches the category screen under "GwVirtualId".
                    arguments.putString("GwVirtualId", virtualId);
                    // This nested call already runs on the main thread, so runOnUI executes it
                    // inline.
                    runOnUI(() -> {
                        AppServices.openDeviceCategoryManage(null, arguments);
                    });
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Only errors raised before posting reach this catch; errors inside the runnables
                // happen later on the main thread.
                ToastUtils.showToast(e.getMessage());
            }
        }

        /**
         * Chain: get a signed upload URL, upload the file, then write the URL into the device
         * profile. An empty URL after the upload becomes a ResponseException with code "-2". The
         * callback receives the URL on success and null on failure.
         */
        private void uploadDeviceIcon(String virtualId, long houseId, String filePath, Observer<String> callback) {
            // A fresh repository and API services are built for each upload.
            BaseRepository repo = new BaseRepository();
            RemoteDataSource remote = (RemoteDataSource) repo.buildRepo();
            UserApi userApi = remote.createService(UserApi.class);
            DeviceApi deviceApi = remote.createService(DeviceApi.class);

            Map<String, String> body = new HashMap<>();
            // The signed-URL request describes the file by its extension and the business type
            // "device".
            body.put("suffix", FileUtil.getFileExtension(filePath));
            body.put("bizType", "device");

            // A one-element array lets the flatMap function store the URL, which resultObserver
            // reads later, since lambdas and anonymous classes can only capture effectively final
            // locals.
            String[] imageUrl = {""};

            // Its onSuccess forwards the URL saved during the upload, not the profile-update
            // response.
            ChangeObserver resultObserver = new ChangeObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    callback.onChanged(imageUrl[0]);
                }
            };
            // Obtain a signed upload URL, upload the file, then store the resulting icon URL on the device
            repo.checkToken(userApi.getImageSignUrl(body))
                    .flatMap(new Function<ApiResponse<SignedRequest>, Observable<ApiResponse<Object>>>() {
                        @Override
                        public Observable<ApiResponse<Object>> apply(ApiResponse<SignedRequest> signedRequestApiResponse) {
                            SignedRequest signedRequest = signedRequestApiResponse.getData();
                            // getUploadImage does blocking network I/O. It runs inside flatMap on
                            // the io scheduler chosen by subscribeOn below.
                            imageUrl[0] = getUploadImage(signedRequest, filePath);
                            if (TextUtils.isEmpty(imageUrl[0])) {
                                // This error, like any network or API failure, reaches onFailure,
                                // which hands null to the callback.
                                return Observable.error(new ResponseException("-2", "》》》》设备图片上传地址获取失败！《《《《《"));
                            }
                            // The profile update carries the house id, the virtual id and the new
                            // icon URL, with the last field left null.
                            DeviceProfile profile = new DeviceProfile(houseId, virtualId, imageUrl[0], null);
                            return deviceApi.updateDeviceReactive(profile);
                        }
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BasicCallback<Object>() {
                        @Override
                        protected void onFailure(String errorCode, String errorMessage) {
                            resultObserver.onFail(errorMessage, errorCode);
                            // The error is reported to resultObserver first, then null is passed
                            // so JavaScript gets the cancel event.
                            callback.onChanged(null);
                        }

                        @Override
                        protected void onData(Object o) {
                            resultObserver.onChanged(ApiResult.createSuccess(o));
                        }
                    });
        }

        private String getUploadImage(SignedRequest signedRequest, String path) {
            try {
                // No redirects, no retry and no cache, so the signed URL gets a single direct
                // attempt.
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                        .followRedirects(false)
                        .retryOnConnectionFailure(false)
                        .cache(null);
                Request.Builder requestBuilder = new Request.Builder();
                String url = signedRequest.getSignedUrl();
                Request request;
                // POST is used only when the signed request says "POST"; any other value,
                // including null, results in a PUT.
                if (TextUtils.equals(signedRequest.getHttpMethod(), "POST")) {
                    request = requestBuilder.url(url)
                            .headers(Headers.of(signedRequest.getActualSignedRequestHeaders()))
                            .post(RequestBody.create(new File(path), null)).build();
                } else {
                    request = requestBuilder.url(url)
                            .headers(Headers.of(signedRequest.getActualSignedRequestHeaders()))
                            .put(RequestBody.create(new File(path), null)).build();
                }
                okhttp3.Call call = httpClient.build().newCall(request);
                // try-with-resources closes the response whether or not it succeeded.
                try (okhttp3.Response response = call.execute()) {
                    // A non-2xx response falls through to return "", which the caller turns into
                    // error "-2". For example, "a/b.png?sig=1" yields "a/b.png".
                    if (response.isSuccessful()) {
                        // The stored icon URL is the signed URL without its query string
                        return signedRequest.getSignedUrl().split("\\?")[0];
                    }
                }
            } catch (IOException error) {
                // File or network I/O errors also end in the empty-string result.
                error.printStackTrace();
            }
            return "";
        }
    }

}
