/*
 * Forwards registration requests to RegisterRepository and exposes the listener the repository
 * reports into; createRepository builds the instance behind the inherited repository field.
 */
package com.dravonor.login.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.login.repository.RegisterRepository;

public class RegisterViewModel extends BaseViewModel<RegisterRepository> {

  public DataChangeListener<Object> registerResultLiveData = new DataChangeListener<>();

  /**
   * The outcome goes to registerResultLiveData, the listener RegisterFragment observes.
   */
  public void register(String mobile, String password, String code) {

    repository.register(mobile, password, code, registerResultLiveData);
  }

  @Override
  protected RegisterRepository createRepository() {
    return new RegisterRepository();
  }
}
