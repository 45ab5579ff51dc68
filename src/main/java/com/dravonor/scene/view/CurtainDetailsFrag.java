/*
 * Deprecated fragment bound to the function-details layout; its initView does nothing, so it shows
 * that layout without listeners or data.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.scene.databinding.FragFuncDetailsBinding;

@Deprecated
public class CurtainDetailsFrag extends BaseFragment<PlaceholderViewModel, FragFuncDetailsBinding> {

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }
}
