/*
 * Shows the notification settings screen and sends every change back to the server. The view
 * model's settingInfo result fills four switches, the do-not-disturb label and row visibility. It
 * also fills the fields, which hold a copy of the current choices. Each switch handler, and the
 * result that returns from the do-not-disturb page, updates its field and then calls pushSettings.
 * pushSettings always sends all six values together. So a field that is not kept up to date would
 * send a stale value with every later save.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;

import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.mine.NotifySettings;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragMessageSetBinding;
import com.dravonor.mine.vm.MessageSettingVM;
import com.dravonor.widget.Switcher;

public class MessageSettingFrag extends BaseFragment<MessageSettingVM, FragMessageSetBinding> {

    /**
     * These flags are the only source pushSettings reads. Each switch listener must update its
     * flag before calling pushSettings, or the old value goes to the server.
     */
    private boolean pushNeeded; // 总推送开关
    private boolean alarmNeeded;
    private boolean messageFamilyNeeded;
    private boolean notifyNeeded;

    /**
     * Set from the server's settings and from the do-not-disturb page's result. Its value is
     * passed to that page as its starting state.
     */
    private boolean doNotDisturbActive;

    /**
     * The load request is started before the observers are attached. The view model's result is
     * observed through LiveData, which delivers its latest value when observing starts, so a fast
     * reply is not lost.
     */
    private void setupListeners(){
        viewModel.loadSettingInfo();
        viewBinding.doNotDisturbSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 免打扰设置
                Bundle bundle = new Bundle();
                // 注意bundle的键值是相同的
                bundle.putBoolean("doNotDisturbValue", doNotDisturbActive);
                // Passes the current value under "doNotDisturbValue", the same key
                // NoDisturbanceSettingFrag reads from its arguments and writes back in its result.
                getNavController().navigate(R.id.action_messageSettingFrag_to_noDisturbanceSettingFrag, bundle, NavigationUtils.buildSlideNavOptions());
            }
        });

        viewModel.settingInfo.observe(this, new ChangeObserver<NotifySettings>() {
            @Override
            public void onSuccess(NotifySettings result) {
                pushNeeded = result.getPushNeed();
                // alarmNeeded still holds its previous value at this point, so the do-not-disturb
                // row visibility chosen here can be out of date until the later override.
                updateVisibility(pushNeeded);
                viewBinding.pushSwitch.setValue(pushNeeded);
                alarmNeeded = result.getAlarmNeed();
                viewBinding.warnSwitch.setValue(alarmNeeded);
                messageFamilyNeeded = result.getMessageFamilyNeed();
                viewBinding.houseSwitch.setValue(messageFamilyNeeded);
                notifyNeeded = result.getNotifyNeed();
                viewBinding.notifySwitch.setValue(notifyNeeded);
                doNotDisturbActive = result.getNoDisturbingActive();
                // This runs after updateVisibility, so it overrides it: the do-not-disturb row
                // needs both the push switch and the alarm switch on.
                int visibility = pushNeeded && alarmNeeded ? View.VISIBLE : View.GONE;
                viewBinding.doNotDisturbSet.setVisibility(visibility);
                viewBinding.doNotDisturbValue.setText(doNotDisturbActive ? R.string.button_open : R.string.button_no_open);
            }
        });

        // A failed save shows the error (ChangeObserver's default).
        viewModel.saveResult.observe(this, new ChangeObserver<Object>() {
            // Nothing extra happens on a successful save, because the fields and switches already
            // show the new state.
            @Override
            public void onSuccess(Object result) {
            }
        });

        viewBinding.pushSwitch.setValueChangeListener(new Switcher.ValueChangeListener() {
            @Override
            public boolean intercept() {
                return Switcher.ValueChangeListener.super.intercept();
            }

            @Override
            public void onValueChanged(boolean show) {
                // The field is stored before pushSettings, so the request carries the new push
                // value. The sub-settings are hidden or shown with it.
                pushNeeded = show;
                updateVisibility(show);
                pushSettings();
            }
        });

        viewBinding.warnSwitch.setValueChangeListener(new Switcher.ValueChangeListener() {
            @Override
            public boolean intercept() {
                return Switcher.ValueChangeListener.super.intercept();
            }

            @Override
            public void onValueChanged(boolean show) {
                alarmNeeded = show;
                // Here the do-not-disturb row follows the new alarm value alone. The push flag is
                // not checked, unlike in updateVisibility and the settings observer.
                int visibility = show ? View.VISIBLE : View.GONE;
                viewBinding.doNotDisturbSet.setVisibility(visibility);
                // 提交设置
                pushSettings();
            }
        });

        viewBinding.houseSwitch.setValueChangeListener(new Switcher.ValueChangeListener() {
            @Override
            public boolean intercept() {
                return Switcher.ValueChangeListener.super.intercept();
            }

            @Override
            public void onValueChanged(boolean show) {
                // Family messages change only their flag and the saved settings; no visibility
                // depends on them.
                messageFamilyNeeded = show;
                pushSettings();
            }
        });

        viewBinding.notifySwitch.setValueChangeListener(new Switcher.ValueChangeListener() {
            @Override
            public boolean intercept() {
                return Switcher.ValueChangeListener.super.intercept();
            }

            @Override
            public void onValueChanged(boolean show) {
                notifyNeeded = show;
                pushSettings();
            }
        });

        // 设置监听接收回调的子Fragment回传的值
        // requestKey一定要一致
        requireActivity().getSupportFragmentManager().setFragmentResultListener("changeDoNotDisturbValue", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // If the bundle has no "doNotDisturbValue" entry, getBoolean yields false, which
                // shows as not open and is saved as off.
                doNotDisturbActive = result.getBoolean("doNotDisturbValue");
                viewBinding.doNotDisturbValue.setText(doNotDisturbActive ? R.string.button_open : R.string.button_no_open);
                pushSettings();
            }
        });
    }

    /**
     * 控制界面显示
     * @param show 显示还是不显示
     */
    private void updateVisibility(boolean show){
        // The master push switch gates all three sub-switch containers and the do-not-disturb row,
        // which also needs alarms on.
        int visibility = show ? View.VISIBLE : View.GONE;
        viewBinding.warnContainer.setVisibility(visibility);
        viewBinding.familyContainer.setVisibility(visibility);
        viewBinding.notifyContainer.setVisibility(visibility);
        // Example: push on with alarms off gives VISIBLE for the three containers, but GONE for
        // the do-not-disturb row.
        viewBinding.doNotDisturbSet.setVisibility(show && alarmNeeded ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交当前通知设置
     */
    private void pushSettings(){
        // The arguments go in a fixed order, with the literal "[]" fourth. Reordering them would
        // send values in the wrong positions.
        viewModel.updateNotifyOptions(
                pushNeeded,
                alarmNeeded,
                doNotDisturbActive,
                "[]",
                messageFamilyNeeded,
                notifyNeeded
        );
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All listeners and the first load are set up once the view exists, because every handler
        // writes through viewBinding.
        setupListeners();
    }
}
