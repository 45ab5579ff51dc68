package com.dravonor.login.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.login.repository.RegisterRepository;

public class RegisterViewModel extends BaseViewModel<RegisterRepository> {

  public DataChangeListener<Object> registerResultLiveData = new DataChangeListener<>();

  /**
   * Calls resetPassword, whose outcome goes to registerResultLiveData, the listener
   * RegisterFragment observes.
   */
  public void register(String phone, String code, String newPwd) {

    repository.resetPassword(phone, code, newPwd, registerResultLiveData);
  }

  @Override
  protected RegisterRepository createRepository() {
    return new RegisterRepository();
  }
}
