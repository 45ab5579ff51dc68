/*
 * Fragment bound to the function-details layout with a placeholder view model; initView is empty,
 * so no listeners, observers or data are set up here beyond BaseFragment.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.scene.databinding.FragFuncDetailsBinding;

public class ConditionFuncDetailsFrag extends BaseFragment<PlaceholderViewModel, FragFuncDetailsBinding> {

    @Override
    protected void initView(@NonNull View v, @Nullable Bundle savedInstanceState) {

    }
}
