/*
 * Hosts the app's navigation container and, once a user token exists, opens the MQTT connection
 * that delivers account events. onCreate registers the listeners and starts the connection. Each
 * time a login-refresh result is posted, it resets the dispatcher and does both again. Listeners
 * are always registered before the client is initialised. The device id and connect parameters are
 * generated once and cached in preferences, so later connections reuse them. The retry counter is
 * shared by the failure callback and by the success path that resets it. onDestroy unregisters the
 * receiver, removes the listener, resets the dispatcher and stops the background pool.
 */
package com.dravonor.iot;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.util.ActivityStack;
import com.normebex.baselib.util.FontUtils;
import com.normebex.baselib.util.HashUtils;
import com.normebex.baselib.view.BaseActivity;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.network.HmacSigner;
import com.dravonor.common.network.HmacType;
import com.dravonor.common.network.NetworkChangeReceiver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.service.ShareService;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ThreadPoolManager;
import com.dravonor.iot.databinding.ActivityMainBinding;
import com.dravonor.mqtt.Transformer;
import com.dravonor.mqtt.listener.user.LifecycleUserStatusListener;
import com.dravonor.mqtt.listener.user.UserStatusCallback;
import com.dravonor.mqtt.manager.MqttDispatcher;
import com.dravonor.mqtt.message.MqttMessage;
import com.dravonor.net.NetworkManager;

import java.util.List;
import java.util.UUID;

public class MainActivity extends BaseActivity<PlaceholderViewModel, ActivityMainBinding> implements DefaultHardwareBackBtnHandler {
    /**
     * Kept so onDestroy can remove exactly this listener; the lifecycle listener is added without
     * keeping a reference.
     */
    private UserStatusCallback userStatusListener;
    /**
     * Remaining retries counted down by the MQTT failure callback; set back to 5 on every
     * successful connect.
     */
    private int retryCount = 5;
    private CommonViewModel commonViewModel;

    /**
     * MQTT success callback: restores the retry budget and subscribes to the topic for the
     * logged-in user's id.
     */
    private void onUserLoggedIn(ShareService shareService) {
        retryCount = 5;
        MqttDispatcher.subscribeUser(String.valueOf(shareService.getUserInfo().getUserId()));
    }

    /**
     * Adds two listeners in a fixed order, the anonymous account handler first and the
     * lifecycle-bound one second, and addMember depends on that order.
     */
    private void registerListeners() {
        MqttDispatcher.addUserListener(userStatusListener = new UserStatusCallback() {
            @Override
            public void addMember(MqttMessage message) {
                List<UserStatusCallback> listeners = MqttDispatcher.getUserListeners();
                // Forwards the event to the last entry of the dispatcher's list; right after
                // registerListeners that is the lifecycle listener added below, not this handler.
                listeners.get(listeners.size() - 1).addMember(message);
            }

            @Override
            public void cancelAccount(MqttMessage message) {
                // 用户注销APP后，清空保存的identity的值
                PreferenceUtils.getInstance().putString("encrypt_identity", "");
                // Account removal, account change and password change all force a logout; only
                // removal also clears the stored identity first.
                AppServices.getShareService().logOut(true);
            }

            // Member removal takes no action in this handler.
            @Override
            public void delMember(MqttMessage message) {
            }

            @Override
            public void modifyAccount(MqttMessage message) {
                AppServices.getShareService().logOut(true);
            }

            @Override
            public void modifyPassword(MqttMessage message) {
                AppServices.getShareService().logOut(true);
            }
        });

        MqttDispatcher.addUserListener(new LifecycleUserStatusListener(this));
    }

    /**
     * Registers and connects once immediately, then repeats both after every posted login-refresh
     * value; the Boolean itself is never read.
     */
    private void observeLoginRefresh() {
        registerListeners();
        initMqttClient();
        ResultStore.getInstance().getTypedResult("login_refresh_tag", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The reset runs before re-registering, so the new listeners and client are set up
                // after the dispatcher's previous state is dropped.
                MqttDispatcher.reset();
                // 重新监听和初始化
                registerListeners();
                initMqttClient();
            }
        });
    }

    private void initCommonViewModel() {
        // The owner is whatever activity is on top of ActivityStack, which may not be this one,
        // and the cast requires it to be an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().peekTop();
        commonViewModel = new ViewModelProvider(activity, new InstanceFactory()).get(CommonViewModel.class);
    }

    private String buildDeviceId(Context context, String cachedValue) {
        // Joins the cached value, ANDROID_ID, a random UUID and the current time with slashes
        // before hashing, so each call yields a fresh id; callers must store it to keep it stable.
        String salt = cachedValue + "/" + Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID) + "/" + UUID.randomUUID() + "/" + System.currentTimeMillis();
        return HashUtils.hash(salt);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when its JavaScript side does not consume back, and it falls
        // through to the normal activity back handling.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The font factory and theme are applied before super.onCreate so that views inflated
        // during it already use them.
        FontUtils.installFontFactory(this);
        if (isImmersionEnabled()) {
            setTheme(R.style.AppTheme_Immersion);
        }
        super.onCreate(savedInstanceState);
        observeLoginRefresh();
        // 开启网络检测接收器
        NetworkChangeReceiver.getInstance().register();

        AppServices.getNavigationService().initMapPrivacy(this);

        initCommonViewModel();

    }

    /**
     * 初始化mqtt client
     */
    private void initMqttClient() {
        // 注意了登录成功先注册监听再初始化MQTT
        ShareService shareService = AppServices.getShareService();
        String shareUrl = shareService.getUserToken();
        // No token means no logged-in user, so no connection is attempted; a later login-refresh
        // event runs this again.
        if (!TextUtils.isEmpty(shareUrl)) {
            // 初始化MQTT连接
            String deviceId = PreferenceUtils.getInstance().getString("deviceId", "");
            // Generated once from the token and cached; later calls reuse the stored id even if
            // the token has changed.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = buildDeviceId(this, shareUrl);
                PreferenceUtils.getInstance().putString("deviceId", deviceId);
            }

            String connectParams = PreferenceUtils.getInstance().getString("mqttClientId", "");
            // Connect parameters are likewise built once from the device id and cached under the
            // mqttClientId key.
            if (TextUtils.isEmpty(connectParams)) {
                connectParams = MqttDispatcher.buildConnectParams(deviceId);
                PreferenceUtils.getInstance().putString("mqttClientId", connectParams);
            }

            // 定义一个转换式，用HMAC-SHA256对输入签名并转成大写
            Transformer<String> transformer = input -> {
                String sign = HmacSigner.hmacHex(HmacType.HMAC_SHA256, input, "YOUR_HMAC_SECRET");
                // A null or empty signature becomes an empty string instead of failing on
                // toUpperCase.
                return TextUtils.isEmpty(sign) ? "" : sign.toUpperCase();
            };
            MqttDispatcher.init(this, NetworkManager.getInstance().getHostConfig().getMqttServerUrl(), connectParams, deviceId, transformer, () -> {
                onUserLoggedIn(shareService);
            }, new Runnable() {
                @Override
                public void run() {
                    // Only logs and counts down: starting from 5 it warns five times, then logs an
                    // error on every further failure while the count stays at 0.
                    if (retryCount == 0) {
                        Log.e(tag, "run: 重试初始化mqtt失败！杀掉应用并重新打开");
                    } else {
                        Log.w(tag, "run: 初始化mqtt失败！正在重试...");
                        retryCount--;
                    }
                }
            });
        }
    }

    /**
     * Unregisters the receiver, removes the stored listener, resets the dispatcher and shuts the
     * shared thread pool last.
     */
    @Override
    protected void onDestroy() {
        // 关闭网络检测
        NetworkChangeReceiver.getInstance().unregister();
        super.onDestroy();
        if (null != userStatusListener) {
            // The null check covers a destroy before registerListeners ran; the field is cleared
            // so the listener is not removed twice.
            MqttDispatcher.removeUserListener(userStatusListener);
            userStatusListener = null;
        }
        MqttDispatcher.reset();
        // 最后关闭所有的后台任务
        ThreadPoolManager.getInstance().shutdown();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything saved, fragment state included, so a recreated
        // activity starts with no restored state.
        outState.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is delegated to the NavController attached to the fragment container.
        return Navigation.findNavController(viewBinding.fragmentContainer).navigateUp();
    }


}
