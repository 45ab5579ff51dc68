package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.bean.response.mine.AppSetting;
import com.dravonor.common.bean.share.SignedRequest;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.AccountModel;

import java.util.List;

/**
 * Each request passes one listener to AccountModel, and the outcome arrives on that listener.
 */
public class AppSettingVM extends BaseViewModel<AccountModel> {
    public DataChangeListener<Object> logoutResult = new DataChangeListener<>();
    public DataChangeListener<AppSetting> appSettingInfo = new DataChangeListener<>();
    public DataChangeListener<Object> nicknameResult = new DataChangeListener<>();
    public DataChangeListener<Object> avatarResult = new DataChangeListener<>();
    public DataChangeListener<SignedRequest> uploadSign = new DataChangeListener<>();
    public DataChangeListener<List<String>> avatarList = new DataChangeListener<>();
    public DataChangeListener<Object> smsCodeResult = new DataChangeListener<>();
    public DataChangeListener<Object> discardResult = new DataChangeListener<>();
    public DataChangeListener<Object> checkCodeResult = new DataChangeListener<>();
    public DataChangeListener<List<Integer>> boundPlatformIds = new DataChangeListener<>();
    public DataChangeListener<Object> unbindResult = new DataChangeListener<>();

    public void updateNickname(String nickname) {
        // The nickname goes in the fourth slot and the other three are empty. The result arrives on
        // nicknameResult.
        repository.updateProfile("", "", "", nickname, nicknameResult);
    }

    @Override
    protected AccountModel createRepository() {
        return new AccountModel();
    }

    public void loadAvatarList() {
        repository.listAvatars(avatarList);
    }

    public void discardAccount(String mobile, String code) {
        repository.discardAccount(mobile, code, discardResult);
    }

    public void checkMobileCode(String mobile, String code) {
        // The result goes to checkCodeResult, kept apart from discardResult so each observer sees
        // only its own outcome.
        repository.checkMobileCode(mobile, code, checkCodeResult);
    }

    public void sendSmsCode(String mobile) {
        repository.sendSmsCode(mobile, smsCodeResult);
    }

    public void loadUploadSign(String suffix, String bizType) {
        repository.getUploadSign(suffix, bizType, uploadSign);
    }

    /**
     * The outcome arrives on logoutResult, not appSettingInfo; nothing here writes appSettingInfo.
     */
    public void logout() {
        repository.logout(logoutResult);
    }

    public void loadBoundPlatformIds(String userId) {
        repository.getBoundPlatformIds(userId, boundPlatformIds);
    }

    public void unbindPlatform(String userId, String platformType) {
        repository.unbindPlatform(userId, platformType, unbindResult);
    }

    /**
     * The avatar URL goes in the first slot and the other three are empty. The result arrives on
     * avatarResult.
     */
    public void updateAvatar(String avatarUrl) {
        repository.updateProfile(avatarUrl, "", "", "", avatarResult);
    }
}
