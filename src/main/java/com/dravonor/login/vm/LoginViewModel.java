package com.dravonor.login.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.repository.LoginRepository;

/**
 * fetchUserInfo calls loginWithPassword into loginResultLiveData. loginByPassword calls
 * registerAccount into userInfoLiveData. checkAccount calls loginWithWeChat into
 * accountCheckLiveData.
 */
public class LoginViewModel extends BaseViewModel<LoginRepository> {

  public DataChangeListener<LoginResult> loginResultLiveData = new DataChangeListener<>();
  public DataChangeListener<LoginResult> accountCheckLiveData = new DataChangeListener<>();
  public DataChangeListener<LoginResult> userInfoLiveData = new DataChangeListener<>();

  public void fetchUserInfo(String userNumber, String mobile, String pwd) {

    repository.loginWithPassword(userNumber, mobile, pwd, loginResultLiveData);
  }

  public void loginByPassword(String userNumber, String mobile,
      String pwd, String code, int type) {

    repository.registerAccount(userNumber, mobile, pwd, code, type,
        userInfoLiveData);
  }

  public void checkAccount(String code) {
    repository.loginWithWeChat(code, accountCheckLiveData);
  }

  @Override
  protected LoginRepository createRepository() {
    return new LoginRepository();
  }
}
