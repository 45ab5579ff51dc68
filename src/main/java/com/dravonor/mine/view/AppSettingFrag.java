/*
 * Settings screen of the personal center: initView styles the title bar, wires each row to a
 * navigation action or a handler, and shows the size of the external cache directory. Logout takes
 * two steps: the button only opens a confirm dialog, confirming calls the view model's logout, and
 * the local cleanup runs when logoutResult reports success. Clearing the cache deletes the
 * directory, clears the bundle loaders and then re-reads the size, so the label matches what is
 * left.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.FileSizeUtil;
import com.normebex.baselib.util.FileUtil;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAppSettingBinding;
import com.dravonor.mine.vm.AppSettingVM;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

/*
 * 业务描述：个人中心设置页面
 **/
public class AppSettingFrag extends BaseFragment<AppSettingVM, FragAppSettingBinding> {


    /**
     * Measures the external cache directory through FileSizeUtil and returns the formatted text.
     * The same helper fills memoryText on first display and after each clean, so both places use
     * one format.
     */
    private String getCacheSizeText(){
        return FileSizeUtil.getFileSize(requireActivity().getExternalCacheDir().getAbsolutePath(),3);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Title text is set to 18sp and color_dddddd here in code; the authorization list screen
        // makes the same two calls.
        viewBinding.titleBar.getViewBinding().tvTitle
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        viewBinding.titleBar.getViewBinding().tvTitle
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));

        viewBinding.userInfoContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                navigateTo(R.id.action_appSettingFrag_to_userInfoFrag);
            }
        });

        // The account security and about rows use plain lambdas rather than
        // ThrottledClickListener.
        viewBinding.accountSecurityContainer.setOnClickListener(v -> navigateTo(R.id.action_appSettingFrag_to_accountSecurityFrag));

        viewBinding.logoutButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                OnCancelListener cancelAction = new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                };
                OnConfirmListener confirmAction = new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.logout();
                    }
                };
                // The cancel action does nothing, so dismissing only closes the dialog. Confirming
                // calls logout, and the logout steps wait for logoutResult below. The
                // callback fills in the content text, its 16sp size and the confirm color.
                DialogUtils.showEmptyContentConfirmDialog(requireContext(), confirmAction, cancelAction
                        , new PopupCallback<ConfirmDialog>() {
                            @Override
                            public void onPopupEvent(ConfirmDialog popup) {
                                popup.getContentTextView().setText(R.string.confirm_logout_tip);
                                popup.getContentTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                popup.getConfirmTextView().setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
                            }
                        });
            }
        });

        // Runs only when logout succeeds. The current house is set to null and the saved
        // lastSelectedHouseId preference is removed first, and only then is logOut(true) called on
        // the share service.
        viewModel.logoutResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                AppServices.getHouseService().setHouse(null);
                PreferenceUtils.getInstance().remove("lastSelectedHouseId");
                AppServices.getShareService().logOut(true);
            }
        });

        // Deletes the whole external cache directory, asks the bootstrap service to clear its
        // bundle loaders, and only then recomputes the size, so memoryText reflects the state
        // after deletion rather than before.
        viewBinding.cleanCacheContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                FileUtil.deleteFile(requireActivity().getExternalCacheDir());
                AppServices.getBootstrapService().clearBundleLoaders();
                viewBinding.memoryText.setText(getCacheSizeText());
            }
        });

        viewBinding.personalInfoContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                navigateTo(R.id.action_appSettingFrag_to_agreementInfoFrag);
            }
        });

        // The initial cache size is filled once when the view is built; after that, only the
        // clean-cache click refreshes it.
        viewBinding.memoryText.setText(getCacheSizeText());

        viewBinding.aboutContainer.setOnClickListener(v -> navigateTo(R.id.action_appSettingFrag_to_aboutPageFrag));
    }
}
