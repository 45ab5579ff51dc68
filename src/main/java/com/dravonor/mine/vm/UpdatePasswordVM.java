/*
 * Sends the old and new passwords to AccountModel.changePassword and publishes the outcome on
 * updatePasswordResult, without checking either input here.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.AccountModel;

public class UpdatePasswordVM extends BaseViewModel<AccountModel> {
    public DataChangeListener<Object> updatePasswordResult = new DataChangeListener<>();

    @Override
    protected AccountModel createRepository() {
        return new AccountModel();
    }

    public void updatePassword(String oldPassword, String newPassword) {
        repository.changePassword(oldPassword, newPassword, updatePasswordResult);
    }
}
