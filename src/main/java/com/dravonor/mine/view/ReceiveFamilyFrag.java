/*
 * Shows a pending family invitation and lets the user accept it, with a verification code when the
 * invite requires one. initView shows a loading dialog, reads houseId from the arguments and asks
 * ReceiveFamilyVM to load the invite. On inviteInfo success it dismisses the dialog and calls
 * updateHouseInfo, which sets needAuthCode and shows the code field when it is required; a failure
 * leaves the page. The title bar's right button calls acceptFamilyInvite, passing null or the
 * typed code depending on needAuthCode. On acceptResult success it saves the house id as the last
 * selected house and returns to the main screen.
 */
package com.dravonor.mine.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.FontUtils;
import com.dravonor.common.KeyboardFragment;
import com.dravonor.common.bean.response.mine.HouseUnitInfo;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.ViewUtils;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragReceiveFamilyBinding;
import com.dravonor.mine.vm.ReceiveFamilyVM;

import java.util.Objects;

public class ReceiveFamilyFrag extends KeyboardFragment<ReceiveFamilyVM, FragReceiveFamilyBinding> {
    /**
     * Comes from the "houseId" argument in initView and is used both to load the invite and to
     * accept it.
     */
    private String houseId;
    /**
     * Stays false until the invite loads, so a tap on the accept button before then sends the
     * request without a code.
     */
    private boolean needAuthCode;
    private LoadingDialog loadingDialog;

    /**
     * Picks one of two text resources depending on whether a code is needed, fills in the house
     * name, and styles the name's range before showing the text and toggling the code field.
     */
    private void updateHouseInfo(HouseUnitInfo houseUnitInfo){
        String houseName = houseUnitInfo.getHouseName();
        needAuthCode = houseUnitInfo.getNeedAuthCode();
        int visible = needAuthCode ? View.VISIBLE : View.GONE;
        // With no code needed the button gets its full color here, because the text watcher only
        // brightens it once the hidden field holds text.
        if (!houseUnitInfo.getNeedAuthCode()) {
            viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        }
        int resId = houseUnitInfo.getNeedAuthCode() ? R.string.receive_family_des : R.string.receive_family_txt;
        String txt = getString(resId, houseName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt);
        // Worked example: a house name of 4 characters gives the range 5 to 11; the range must fit
        // inside the formatted text, or setSpan throws IndexOutOfBoundsException.
        int hNameStart = 5, hNameEnd = hNameStart + houseName.length() + 2;//家庭名称在文案中的起止位置

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), hNameStart, hNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The TypefaceSpan(Typeface) constructor exists only from API 28, so older versions show
        // the name in bold instead of the custom font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface font70 = FontUtils.font70;
            spannableStringBuilder.setSpan(new TypefaceSpan(font70), hNameStart, hNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), hNameStart, hNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewBinding.houseDesc.setText(spannableStringBuilder);
        viewBinding.invitationCodeContainer.setVisibility(visible);
    }

    @Override
    protected void popBack() {
        int backDstId = AppServices.getProcessService().getQrScanDestinationId();
        // Passing true also pops the QR-scan destination itself, so the user lands on the screen
        // that came before it.
        getNavController().popBackStack(backDstId, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it does not outlive the fragment.
        if(loadingDialog != null && loadingDialog.isShow()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        // The button starts dimmed and brightens only through the text watcher or updateHouseInfo.
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3_50));
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (!needAuthCode) {
                    viewModel.acceptFamilyInvite(houseId, null);
                } else {
                    Editable editable = viewBinding.invitationCode.getText();
                    // Throws NullPointerException if the field returns no Editable.
                    Objects.requireNonNull(editable);
                    String authCode = editable.toString();
                    // An empty code shows a hint dialog and sends nothing; a filled code is also
                    // not sent while houseId is empty.
                    if (TextUtils.isEmpty(authCode)) {
                        DialogUtils.showMessageConfirmDialog(requireContext(), getString(R.string.enter_transfer_verification_code_hint),
                                null, null);
                    } else {
                        if (!TextUtils.isEmpty(houseId)) viewModel.acceptFamilyInvite(houseId, authCode);
                    }
                }
            }
        });
        // Keeps one dialog per fragment, so a repeated initView reuses it.
        if(loadingDialog == null) loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show();
        houseId = requireArguments().getString("houseId");
        // The code field accepts at most 6 characters and also applies CommonUtils'
        // non-alphanumeric filter.
        CommonUtils.addInputFilters(viewBinding.invitationCode, CommonUtils.createLengthFilter(6),
                CommonUtils.createNonAlphanumericFilter());
        viewBinding.invitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear button and dims the accept button; any text shows the
                // clear button and gives the accept button its full color.
                boolean empty = TextUtils.isEmpty(s);
                viewBinding.clearInput.setVisibility(empty ? View.GONE : View.VISIBLE);
                viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(),
                        empty ? R.color.color_00D8C3_50 : R.color.color_00D8C3));
            }
        });
        viewBinding.clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.invitationCode.setText("");
            }
        });


        // The result arrives on inviteInfo, whose observer is registered below.
        viewModel.loadFamilyInvite(houseId);
        super.initView(view, savedInstanceState);
        viewModel.acceptResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object houseName) {
                // Only a String result is shown as a toast; other values skip the toast and still
                // navigate.
                if(houseName instanceof String){
                    ToastUtils.showToast((String) houseName);
                }
                // String.valueOf stores the text "null" if the argument was missing.
                PreferenceUtils.getInstance().putString("lastSelectedHouseId",
                        String.valueOf(houseId));
                AppServices.getProcessService().backToMain(null);
            }
        });
        viewModel.inviteInfo.observe(this, new ChangeObserver<HouseUnitInfo>() {

            @Override
            public void onSuccess(HouseUnitInfo houseUnitInfo) {
                if(loadingDialog != null && loadingDialog.isShow()){
                    loadingDialog.smartDismiss();
                }
                updateHouseInfo(houseUnitInfo);
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // A failed load leaves the page through popBack after the default failure
                // handling.
                popBack();
            }
        });
    }

    @Override
    protected void onOutsideTouch() {
        viewBinding.invitationCode.clearFocus();

    }

    @Override
    protected boolean isTouchInsideInput(MotionEvent event) {
        // Returns true only when the event lies outside both the code field and the title bar, as
        // ViewUtils.isTouchOutside reports for each.
        return ViewUtils.isTouchOutside(viewBinding.invitationCode, event) && ViewUtils.isTouchOutside(viewBinding.titleBar, event);
    }
}
