/*
 * Supplies a DefaultHouseRepo as this view model's repository and adds no state or methods of its
 * own.
 */
package com.dravonor.home.vm;

import com.normebex.baselib.vm.BaseViewModel;
import com.dravonor.home.repo.DefaultHouseRepo;

public class AutoMatchVM extends BaseViewModel<DefaultHouseRepo> {

    @Override
    protected DefaultHouseRepo createRepository() {
        return new DefaultHouseRepo();
    }
}
