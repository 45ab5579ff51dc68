/*
 * Builds an AccountModel repository and declares a single wildcard-typed channel, mineInfo, with
 * no request methods of its own.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.common.livedata.DataChangeListener;
import com.dravonor.mine.model.AccountModel;

public class MineViewModel extends BaseViewModel<AccountModel> {
    public DataChangeListener<?> mineInfo = new DataChangeListener<>();

    @Override
    protected AccountModel createRepository() {
        return new AccountModel();
    }


}
