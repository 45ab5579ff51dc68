/*
 * Supplies an EmptyMineModel as its repository and declares no data channels or request methods.
 */
package com.dravonor.mine.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.mine.model.EmptyMineModel;

public class FamilyManageViewModel extends BaseViewModel<EmptyMineModel> {
    @Override
    protected EmptyMineModel createRepository() {
        return new EmptyMineModel();
    }
}
