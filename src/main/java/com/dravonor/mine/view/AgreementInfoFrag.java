/*
 * Settings screen with two entries that open the user agreement or the privacy policy page in an
 * external app, after styling the title bar text.
 */
package com.dravonor.mine.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAgreementInfoBinding;

public class AgreementInfoFrag extends BaseFragment<PlaceholderViewModel, FragAgreementInfoBinding> {

    /**
     * Type 0 opens the user agreement; any other value opens the privacy policy.
     * ActivityNotFoundException, raised when no installed app handles the view intent, is turned
     * into a toast instead of a crash.
     */
    private void openAgreementPage(int agreementType) {
        String url = agreementType == 0 ? "https://iot.smarthome.example/book/a1/userProtocol.html"
                : "https://iot.smarthome.example/book/a1/privacyPolicy.html";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 捕获异常：用户没有安装浏览器
            Toast.makeText(requireContext(),"手机未安装浏览器.",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Title text is set to 18sp, scaled by the user's font size setting.
        viewBinding.titleBar.getViewBinding().tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        viewBinding.titleBar.getViewBinding().tvTitle.setTextColor(
                ContextCompat.getColor(requireContext(),R.color.color_dddddd));

        viewBinding.userAgreementContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                openAgreementPage(0);
            }
        });

        viewBinding.privacyAgreementContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                openAgreementPage(1);
            }
        });
    }
}
