/*
 * Account contract: reports login state, returns the user info and token, logs in with a saved
 * account or through startWeChatLogin, and logs out or clears saved login data. It does not extend
 * ModuleProvider.
 */
package com.dravonor.common.service;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dravonor.common.bean.share.ShareInfo;
import com.dravonor.common.task.TaskRunner;
import com.dravonor.common.livedata.ChangeObserver;

public interface ShareService {
    boolean isLoggedIn();
    ShareInfo getUserInfo();
    /**
     * clientId is marked Nullable, so implementations must accept null there; the outcome is
     * delivered through the observer, not returned.
     */
    void loginWithSavedAccount(Fragment parentFragment, String sn, @Nullable String clientId, int shareType, ChangeObserver<Boolean> observer);

    String getUserToken();
    TaskRunner startWeChatLogin(int shareType, FragmentManager parentFragmentManager, Observer<Object> successObserver, Observer<String> failObserver);

    void logOut(boolean condition);

    void saveUserInfo(String avatarUrl, String nickname);
    void clearLogin();

    void logOutAndForgetAccount(Context context);
}
