/*
 * Edits the do-not-disturb switch and hands the new value back to the screen that opened it. The
 * starting value comes from the "doNotDisturbValue" argument. Each toggle posts the value as a
 * fragment result under "changeDoNotDisturbValue" on the activity's fragment manager, and
 * MessageSettingFrag listens there and saves it. An "add times" button opens a further page.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragNoDisturbanceSettingBinding;
import com.dravonor.widget.Switcher;

public class NoDisturbanceSettingFrag extends BaseFragment<PlaceholderViewModel, FragNoDisturbanceSettingBinding> {
    private void initListeners() {
        viewBinding.addTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(R.id.action_noDisturbanceSettingFrag_to_addNoDisturbanceFrag);
            }
        });
        viewBinding.pushSwitch.setValueChangeListener(new Switcher.ValueChangeListener() {
            @Override
            public boolean intercept() {
                return Switcher.ValueChangeListener.super.intercept();
            }

            @Override
            public void onValueChanged(boolean value) {
                // 回调方式
                Bundle bundle = new Bundle();
                // 明确父fragment： key为changeDoNotDisturbValue
                // 注意bundle的键值是相同的
                bundle.putBoolean("doNotDisturbValue", value);
                // The result goes to the activity's fragment manager, where the caller registered
                // its listener with this key. A different key or manager would never reach it.
                requireActivity().getSupportFragmentManager().setFragmentResult(
                        "changeDoNotDisturbValue",
                        bundle
                );
            }
        });
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was opened without arguments. A missing
        // "doNotDisturbValue" entry starts the switch off.
        Bundle args = requireArguments();
        boolean doNotDisturbValue = args.getBoolean("doNotDisturbValue", false);
        // The starting value is set before the listeners are attached, so loading it does not
        // itself post a result.
        viewBinding.pushSwitch.setValue(doNotDisturbValue);
        initListeners();
    }
}
