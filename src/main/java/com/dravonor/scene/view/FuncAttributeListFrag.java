/*
 * Reads a function, device, endpoint and alert trigger from the fragment arguments, then picks one
 * of two loading steps. Every field is filled once in initView before checkAndLoad runs, because
 * checkAndLoad reads deviceBean and function.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.Function;
import com.dravonor.common.bean.response.smart.Trigger;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.scene.databinding.FragFuncAttributeListBinding;

public class FuncAttributeListFrag extends BaseFragment<PlaceholderViewModel, FragFuncAttributeListBinding> {

    private String from;
    private Function function;
    private DeviceBean deviceBean;
    private String endpointKey;
    private int index = -1;
    private String endpointName;
    private Trigger alertTrigger;
    private boolean fromCreateSmart = false;

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        function = requireArguments().getParcelable("function");
        deviceBean = requireArguments().getParcelable("deviceBean");

        endpointKey = requireArguments().getString("endpointKey");
        endpointName = requireArguments().getString("endpointName");
        alertTrigger = requireArguments().getParcelable("alertTrigger");

        from = requireArguments().getString("from");
        // True only for the exact string "CreateSmartFrag"; a null or any other "from" value
        // leaves it false.
        fromCreateSmart = "CreateSmartFrag".equals(from);
        checkAndLoad();
    }

    private void checkAndLoad() {
        // Coming from the create flow without a device loads the device. In every other case the
        // function load runs only when a function argument was given, so a null function ends here
        // with nothing loaded.
        if (fromCreateSmart && deviceBean == null){
            loadDevice();
        }else {
            if (function == null){
                return;
            }
            loadFunction();
        }
    }

    private void loadDevice() {

    }

    private void loadFunction() {

    }
}
