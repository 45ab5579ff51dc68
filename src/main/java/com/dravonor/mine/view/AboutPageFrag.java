/*
 * Shows the app version and a filing number as an underlined link that opens its web page in a
 * browser. A hidden counter on the version row opens a debug screen after quick repeated taps.
 */
package com.dravonor.mine.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dravonor.common.util.CommonUtils;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragAboutBinding;

public class AboutPageFrag extends BaseFragment<PlaceholderViewModel, FragAboutBinding> {

    /**
     * Tap count and the start time of the current tap run, shared across clicks on the version
     * row.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewBinding.titleBar.getViewBinding().tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        viewBinding.titleBar.getViewBinding().tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        // 显示APP当前版本信息
        viewBinding.appVersion.setText(String.format("v%s", CommonUtils.getAppVersionName(requireContext())));
        String versionInfo = getString(R.string.app_current_version_info, CommonUtils.getAppVersionName(requireContext()));
        viewBinding.appVersionInfo.setText(String.format("%s（%s）", versionInfo, "2025-01-06 16:19:35"));
        // 显示ICP备案号
        viewBinding.icpInfo.setText(getString(R.string.icp_info_txt, "沪ICP备2024064029号-2A"));
        // ORing keeps the existing paint flags and adds only the underline.
        viewBinding.icpInfo.getPaint().setFlags(viewBinding.icpInfo.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        viewBinding.icpInfo.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                try {
                    Uri uri = Uri.parse("https://beian.miit.gov.cn/#/home");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(requireContext(), "手机未安装浏览器.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 彩蛋：快速连续点击版本区域进入Debug页面
        viewBinding.appVersionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();

                // The window runs from the first tap of a run, not between taps. Taps 1-5 within
                // 1000ms of the first bring the count to 5, and tap 6 navigates without a time
                // check. A late tap restarts the run at count 1.
                if (clickCount == 0) {
                    // 初始化点击
                    lastClickTime = currentTime;
                    clickCount = 1;
                } else {
                    if (clickCount >= 5) {
                        // 点击满5次
                        clickCount = 0;
                        navigateTo(R.id.action_appSettingFrag_to_debugFragment);
                    } else {
                        // 检查时间间隔
                        if (currentTime - lastClickTime >= 1000) {
                            // 超时，重置
                            lastClickTime = currentTime;
                            clickCount = 0;
                        }
                        // 更新当前点击次数
                        clickCount++;
                    }
                }
            }
        });
    }
}
