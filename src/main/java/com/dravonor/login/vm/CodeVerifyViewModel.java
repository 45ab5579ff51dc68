/*
 * Thin view-model over BindRepository. Each method forwards its arguments to one repository call,
 * together with the listener that receives the outcome. Screens therefore observe
 * codeSentLiveData, checkResultLiveData or verifyResultLiveData rather than reading return values.
 * Both send methods share codeSentLiveData and differ only in the type number, 0 or 2, passed to
 * sendSmsCode.
 */
package com.dravonor.login.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.login.repository.BindRepository;

public class CodeVerifyViewModel extends BaseViewModel<BindRepository> {

  public DataChangeListener<Object> codeSentLiveData = new DataChangeListener<>();
  public DataChangeListener<Boolean> checkResultLiveData = new DataChangeListener<>();
  public DataChangeListener<Boolean> verifyResultLiveData = new DataChangeListener<>();

  public void sendCodeOfType0(String phone) {
    repository.sendSmsCode(0, phone, codeSentLiveData);
  }

  public void checkSmsCode(int type, String mobile, String code) {
    repository.checkSmsCode(type, mobile, code, checkResultLiveData);
  }


  public void sendCodeOfType2(String phone) {
    repository.sendSmsCode(2, phone, codeSentLiveData);
  }

  /**
   * Posts to verifyResultLiveData, kept apart from checkResultLiveData, which checkSmsCode uses.
   */
  public void resetPassword(String mobile, String password, String code) {
    repository.resetPassword(mobile, password, code, verifyResultLiveData);
  }

  @Override
  protected BindRepository createRepository() {
    // Supplies the instance behind the inherited repository field.
    return new BindRepository();
  }
}
