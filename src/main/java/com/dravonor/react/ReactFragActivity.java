/*
 * Hosts a React Native screen. On creation it forwards the component name and launch options from
 * its Intent as a fragment result under "arg_launch_options", which a fragment listening for that
 * key receives. Back presses that React does not handle fall back to the default activity
 * behavior.
 */
package com.dravonor.react;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.normebex.baselib.view.BaseActivity;
import com.dravonor.react.databinding.ActivityReactBinding;

public class ReactFragActivity extends BaseActivity<RnViewModel, ActivityReactBinding> implements DefaultHardwareBackBtnHandler {


    private void passLaunchArgsToFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("arg_component_name", getIntent().getStringExtra("arg_component_name"));
        bundle.putBundle("arg_launch_options",
                getIntent().getBundleExtra("arg_launch_options"));
        getSupportFragmentManager().setFragmentResult("arg_launch_options", bundle);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the fragment manager is available.
        passLaunchArgsToFragment();
    }

}
