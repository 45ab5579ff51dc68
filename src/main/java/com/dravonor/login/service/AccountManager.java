/*
 * Implements ShareService on top of PreferenceUtils. There, userToken holds the auth header value,
 * login_userinfo holds the ShareInfo as JSON, and encrypt_identity holds the mobile and password
 * that LoginHelper encrypted. A non-empty token means the user is logged in, and logging out
 * blanks it and then navigates back to the login screen. loginWithSavedAccount decrypts the stored
 * credential and sends it with a third-party id through LoginViewModel, saves the returned token
 * and reports the result.
 */
package com.dravonor.login.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.util.ActivityStack;
import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.service.ShareService;
import com.dravonor.common.task.TaskRunner;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.decrypt.CryptoHelper;
import com.dravonor.login.LoginHelper;
import com.dravonor.login.R;
import com.dravonor.login.bean.CredentialRequest;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.callback.ResultCallback;
import com.dravonor.login.page.OtherLoginFragment;
import com.dravonor.login.vm.LoginViewModel;

import java.lang.ref.WeakReference;

public class AccountManager implements ShareService {

    @Override
    public void clearLogin() {
        // MQTT subscriptions are cleared before the token is blanked. After this, isLoggedIn
        // returns false, but user info and the encrypted credential are kept.
        AppServices.getHouseService().clearMqttSubscriptions();
        // 执行退出
        PreferenceUtils.getInstance().putString("userToken", "");
        PreferenceUtils.getInstance().putString("mqttClientId", "");
    }

    @Override
    public void logOut(boolean loading) {
        // 执行退出
        clearLogin();
        // Navigation is posted to the main looper, so logOut can be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.loginFragment, true)  // 弹出之前的目的地，包括指定的目的地
                .setLaunchSingleTop(true)  // 避免在栈顶重复创建同一目的地
                .build();
        handler.post(()->{
            NavigationUtils.navigateToDeepLinkWithArgs(
                    R.string.deepLink_loginFrag,
                    navOptions,
                    "fragment",
                    loading);
        });

    }

    @Override
    public void saveUserInfo(String url, String nickname) {
        // 保存用户信息
        ShareInfo info = getUserInfo();
        // getUserInfo returns null when nothing is stored, because Gson yields null for an empty
        // string. Parsing {} gives a ShareInfo with default fields instead.
        if (info == null){
            info = new Gson().fromJson("{}", ShareInfo.class);
        }
        // A null or empty url keeps the old avatar, but nickname is always written as given, even
        // when it is null or empty.
        if (!TextUtils.isEmpty(url)){
            info.setAvatar(url);
        }
        info.setNickname(nickname);
        PreferenceUtils.getInstance().putString("login_userinfo", new Gson().toJson(info));
    }

    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(PreferenceUtils.getInstance().getString("userToken", ""));
    }

    @Override
    public ShareInfo getUserInfo() {
        String json = PreferenceUtils.getInstance().getString("login_userinfo", "");
        return new Gson().fromJson(json, ShareInfo.class);
    }

    @Override
    public void loginWithSavedAccount(Fragment fragment, String identity, @Nullable String token, int channelId, ChangeObserver<Boolean> callback) {
        // The view model is scoped to the fragment, so calls made with the same fragment share one
        // thirdBindLiveData.
        LoginViewModel loginViewModel = new ViewModelProvider(fragment, new InstanceFactory()).get(LoginViewModel.class);

        // Callbacks act only while the fragment can still be reached through this weak reference.
        // Once it is gone, the result is dropped and callback is not called.
        WeakReference<Fragment> weakReference = new WeakReference<>(fragment);
        try {
            // The observer is attached before the request is sent. Each outcome removes the
            // fragment's observers, so a later value does not call callback again.
            loginViewModel.thirdBindLiveData.observe(fragment ,new ChangeObserver<LoginResult>() {
                @Override
                public void onFail(String code, String msg) {
                    Fragment fragment = weakReference.get();
                    if (fragment != null){
                        loginViewModel.thirdBindLiveData.removeObservers(fragment);
                        if (callback != null){
                            callback.onFail(code, msg);
                        }
                    }
                }

                @Override
                public void onSuccess(LoginResult data) {
                    Fragment fragment = weakReference.get();
                    if (fragment != null){
                        // 保存用户信息
                        LoginHelper.saveToken(data.getToken_type() + " " + data.getAccess_token());
                        loginViewModel.thirdBindLiveData.removeObservers(fragment);
                        if (callback != null){
                            callback.onSuccess(true);
                        }
                    }
                }
            });
            // Reverses LoginHelper.saveLoginData: the stored value is decrypted with the package
            // name taken from the top activity and then parsed into a CredentialRequest.
            String encodeInfo = PreferenceUtils.getInstance().getString("encrypt_identity", "");
            String json = CryptoHelper.getInstance().decrypt(encodeInfo, CommonUtils.getAppPackageName(ActivityStack.getInstance().peekTop()));
            CredentialRequest credentialRequest = new Gson().fromJson(json, CredentialRequest.class);
            // A missing credential or an empty field becomes an empty string, so the bind request
            // is still sent with a blank mobile or password.
            loginViewModel.bindThirdParty(identity, credentialRequest != null && !TextUtils.isEmpty(credentialRequest.getMobile()) ? credentialRequest.getMobile() : "",
                    token, credentialRequest != null && !TextUtils.isEmpty(credentialRequest.getPassword()) ? credentialRequest.getPassword() : "", channelId );
        } catch (Exception e) {
            // Any failure while observing, decrypting, parsing or sending is reported through
            // callback with code -0x111 and the exception message.
            e.printStackTrace();
            Fragment current = weakReference.get();
            if (current != null){
                loginViewModel.thirdBindLiveData.removeObservers(current);
                if (callback != null){
                    callback.onFail("-0x111", e.getMessage());
                }
            }
        }
    }

    @Override
    public String getUserToken() {
        return PreferenceUtils.getInstance().getString("userToken", "");
    }

    @Override
    public TaskRunner startWeChatLogin(int type, FragmentManager fm, Observer<Object> showObserver, Observer<String> observer) {
        OtherLoginFragment frag = OtherLoginFragment.newInstance("wechat", new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (showObserver != null){
                    showObserver.onChanged(data);
                }
            }

            @Override
            public void onError(String e) {
                if (observer != null){
                    observer.onChanged(e);
                }
            }
        });
        // The fragment is added without a container under the tag OtherLogin.
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of
        // losing the add if that state is later restored.
        fm.beginTransaction().add(frag,"OtherLogin").commitAllowingStateLoss();
        return frag;
    }

    @Override
    public void logOutAndForgetAccount(Context context) {
        clearLogin();
        // Blanking encrypt_identity leaves loginWithSavedAccount with no mobile or password to
        // send.
        PreferenceUtils.getInstance().putString("encrypt_identity","");
        AppServices.getShareService().logOut(true);
    }
}
