/*
 * Forwards login and binding requests to LoginRepository, handing each call one listener field to
 * report into. Callers observe those fields instead of using return values. All three listeners
 * carry LoginResult, but each flow has its own, so an observer of one flow never sees another
 * flow's result.
 */
package com.dravonor.login.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.login.bean.LoginResult;
import com.dravonor.login.repository.LoginRepository;

/**
 * loginWithPassword reports into loginResultLiveData, bindThirdParty into thirdBindLiveData and
 * loginWithWeChat into weChatLoginLiveData.
 */
public class LoginViewModel extends BaseViewModel<LoginRepository> {

  public DataChangeListener<LoginResult> loginResultLiveData = new DataChangeListener<>();
  public DataChangeListener<LoginResult> weChatLoginLiveData = new DataChangeListener<>();
  public DataChangeListener<LoginResult> thirdBindLiveData = new DataChangeListener<>();

  public void loginWithPassword(String account, String password, String grantType) {

    // grantType is passed through unchanged; this class does not check it.
    repository.loginWithPassword(account, password, grantType, loginResultLiveData);
  }

  public void bindThirdParty(String thirdUserId, String mobile,
      String code, String password, int platformType) {

    repository.bindThirdParty(thirdUserId, mobile, code, password, platformType,
        thirdBindLiveData);
  }

  public void loginWithWeChat(String code) {
    repository.loginWithWeChat(code, weChatLoginLiveData);
  }

  @Override
  protected LoginRepository createRepository() {
    // Supplies the instance behind the inherited repository field used above.
    return new LoginRepository();
  }
}
