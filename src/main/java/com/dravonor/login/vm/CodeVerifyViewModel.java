package com.dravonor.login.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.login.repository.BindRepository;

/**
 * Both send methods post to codeSentLiveData. An observer cannot tell a type 0 result from a type
 * 2 result by the listener alone.
 */
public class CodeVerifyViewModel extends BaseViewModel<BindRepository> {

  public DataChangeListener<Object> codeSentLiveData = new DataChangeListener<>();
  public DataChangeListener<Boolean> checkResultLiveData = new DataChangeListener<>();
  public DataChangeListener<Boolean> verifyResultLiveData = new DataChangeListener<>();

  public void sendCodeOfType0(String phone) {
    repository.unbindAccount(0, phone, codeSentLiveData);
  }

  public void submitCodeByType(int type, String phone, String code) {
    repository.bindAccount(type, phone, code, checkResultLiveData);
  }


  public void sendCodeOfType2(String phone) {
    repository.unbindAccount(2, phone, codeSentLiveData);
  }

  /**
   * Posts to verifyResultLiveData, kept apart from checkResultLiveData, which submitCodeByType
   * uses.
   */
  public void verifyCode(String newPhone, String code, String sessionId) {
    repository.bindPhone(newPhone, code, sessionId, verifyResultLiveData);
  }

  @Override
  protected BindRepository createRepository() {
    return new BindRepository();
  }
}
