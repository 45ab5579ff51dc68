/*
 * Shows the network setup instructions and lets the user go on to the connection page only after
 * ticking a box that confirms both indicator lights stay on; cancel pops back.
 */
package com.dravonor.home.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragConfigNetworkBinding;

/**
 * 配置网络页面
 */
public class ConfigureNetworkFrag extends BaseFragment<PlaceholderViewModel, FragConfigNetworkBinding> {

    /**
     * Whether the box is ticked; it gates the next button both through its clickable state and
     * through the check in its listener.
     */
    private boolean agreed = false;

    /**
     * 设置点击监听
     */
    private void setupClickListeners() {
        // 取消按钮
        viewBinding.tvCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                getNavController().popBackStack();
            }
        });


        // 下一步按钮
        viewBinding.tvNext.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // A second guard for a click while unticked; the toast asks the user to confirm
                // that both lights are on.
                if (!agreed) {
                    Toast.makeText(requireContext(), "请确认两个指示灯常亮！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 跳转到连接页面
                navigateTo(R.id.action_configureNetworkFrag_to_connectFrag);
            }
        });

        // Set after setOnClickListener, which makes a view clickable, so the next button starts
        // disabled.
        viewBinding.tvNext.setClickable(false);

        viewBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state and shows it: full opacity and clickable when ticked,
                // half opacity and not clickable otherwise.
                agreed = !agreed;
                if (agreed) {
                    viewBinding.ivCheck.setImageResource(R.drawable.ic_check);
                    viewBinding.tvNext.setAlpha(1f);
                    viewBinding.tvNext.setClickable(true);
                } else {
                    viewBinding.ivCheck.setImageResource(R.drawable.ic_uncheck);
                    viewBinding.tvNext.setAlpha(0.5f);
                    viewBinding.tvNext.setClickable(false);
                }
            }
        });
    }

    private void setupStyles() {
        // The container gets 10 dp corners and the next button the given ARGB fill with 5 dp
        // corners.
        ViewBackgroundUtils.setBackgroundCorner(
                viewBinding.rootContainer,
                DensityUtils.dp2px(requireContext(), 10.0F)
        );
        ViewBackgroundUtils.setBackgroundColorCorner(
                viewBinding.tvNext,
                Color.parseColor("#CCffbb33"),
                DensityUtils.dp2px(requireContext(), 5.0F)
        );
    }

    @Override
    protected void initView(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        // 初始化圆角
        setupStyles();

        // 初始化点击监听
        setupClickListeners();
    }
}
