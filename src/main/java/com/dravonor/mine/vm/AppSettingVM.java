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
    public DataChangeListener<Object> updateResult = new DataChangeListener<>();
    public DataChangeListener<AppSetting> appSettingInfo = new DataChangeListener<>();
    public DataChangeListener<Object> sendCodeResult = new DataChangeListener<>();
    public DataChangeListener<Object> changeMobileResult = new DataChangeListener<>();
    public DataChangeListener<SignedRequest> userInfo = new DataChangeListener<>();
    public DataChangeListener<List<String>> optionList = new DataChangeListener<>();
    public DataChangeListener<Object> checkResult = new DataChangeListener<>();
    public DataChangeListener<Object> bindResult = new DataChangeListener<>();
    public DataChangeListener<Object> unbindResult = new DataChangeListener<>();
    public DataChangeListener<List<Integer>> integerOptionList = new DataChangeListener<>();
    public DataChangeListener<Object> deleteResult = new DataChangeListener<>();

    public void sendVerifyCode(String mobile) {
        // The mobile goes in the fourth slot and the other three are empty. The result arrives on
        // sendCodeResult.
        repository.updateProfile("", "", "", mobile, sendCodeResult);
    }

    @Override
    protected AccountModel createRepository() {
        return new AccountModel();
    }

    public void loadOptionList() {
        repository.getBoundPlatforms(optionList);
    }

    public void bindAccount(String account, String password) {
        repository.bindMobile(account, password, bindResult);
    }

    public void unbindAccount(String account, String password) {
        // The result goes to unbindResult, kept apart from bindResult so each observer sees only
        // its own outcome.
        repository.changeMobile(account, password, unbindResult);
    }

    public void checkVerifyCode(String mobile) {
        repository.sendSmsCode(mobile, checkResult);
    }

    public void loadUserInfo(String name, String sex) {
        repository.getUploadSign(name, sex, userInfo);
    }

    /**
     * The outcome arrives on updateResult, not appSettingInfo; nothing here writes appSettingInfo.
     */
    public void loadAppSetting() {
        repository.logout(updateResult);
    }

    public void loadIntegerOptions(String mobile) {
        repository.getBoundPlatformIds(mobile, integerOptionList);
    }

    public void removeItem(String content, String extra) {
        repository.unbindPlatform(content, extra, deleteResult);
    }

    /**
     * The mobile goes in the first slot and the other three are empty. The result arrives on
     * changeMobileResult.
     */
    public void changeMobile(String mobile) {
        repository.updateProfile(mobile, "", "", "", changeMobileResult);
    }
}
