/*
 * Account-security screen: styles the title bar, shows the stored mobile number, and wires three
 * rows to navigation actions.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.service.AppServices;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAccountSecurityBinding;

public class AccountSecurityFrag extends BaseFragment<PlaceholderViewModel, FragAccountSecurityBinding> {

    private void initTitleBar() {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
    }

    /**
     * Each row navigates through its own action id with a plain click listener, so fast repeated
     * taps are not throttled here.
     */
    private void initClickListeners() {
        viewBinding.updateNumberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(R.id.action_accountSecurityFrag_to_updatePasswordFrag);
            }
        });
        viewBinding.cancelAccountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(R.id.action_accountSecurityFrag_to_cancelAccountFrag);
            }
        });
        viewBinding.authLoginList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(R.id.action_accountSecurityFrag_to_authLoginListFrag);
            }
        });
        // Read from the user info held by the share service each time the view is built; it is not
        // refreshed while this view lives.
        String mobile = AppServices.getShareService().getUserInfo().getMobile();
        viewBinding.accountNumber.setText(mobile);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Called once per view creation, so listeners and the number text are set again whenever
        // the view is rebuilt.
        initTitleBar();
        initClickListeners();
    }
}
