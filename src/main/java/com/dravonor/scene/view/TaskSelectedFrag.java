/*
 * Shows the menu of task kinds for a scene (operate a device, run an existing scene, send an
 * in-app notification, delay execution), and each entry navigates with the parent fragment's
 * arguments bundle. It must be hosted inside a parent fragment that has arguments, since every
 * path calls requireParentFragment().requireArguments(). The notification entry is greyed out and
 * disabled when those arguments contain "DetailType".
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragTaskSelectedBinding;
import com.dravonor.scene.enums.Tca;

public class TaskSelectedFrag extends BaseFragment<PlaceholderViewModel, FragTaskSelectedBinding> {

    public static TaskSelectedFrag newInstance() {
        // An empty bundle is set so that requireArguments() on this fragment does not throw.
        Bundle bundle = new Bundle();
        TaskSelectedFrag frag = new TaskSelectedFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        //父Fragment参数含DetailType时，禁用应用内推送入口
        if (requireParentFragment().requireArguments().containsKey("DetailType")){
            viewBinding.sendNotification.setAlpha(0.5f);
            viewBinding.sendNotification.setEnabled(false);
        }else {
            viewBinding.sendNotification.setAlpha(1f);
            viewBinding.sendNotification.setEnabled(true);
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 获取 Parent Fragment 的参数
        Bundle parentArgs = requireParentFragment().requireArguments();

        /*******
         *  分类处理点击
         ***/

        viewBinding.operateDevice.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View throttledView) {
                // Only the device entry marks the flow as an action before navigating; the other
                // entries forward the bundle unchanged.
                parentArgs.putString("tca", Tca.action.name());
                getNavController().navigate(R.id.action_newsmartfrag_to_devicefragment, parentArgs, NavigationUtils.buildSlideNavOptions());
            }
        });

        viewBinding.chooseExistedScene.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View throttledView) {
                getNavController().navigate(R.id.action_createsmarthomefrag_to_executablescenefrag, parentArgs, NavigationUtils.buildSlideNavOptions());
            }
        });

        // 应用内推送
        viewBinding.sendNotification.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View throttledView) {
                getNavController().navigate(R.id.action_createsmarthomefrag_to_sendnotificationtaskfrag, parentArgs, NavigationUtils.buildSlideNavOptions());
            }
        });

        // 延时执行
        viewBinding.delayExecute.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View throttledView) {
                getNavController().navigate(R.id.action_createsmarthomefrag_to_delayexecutefrag, parentArgs, NavigationUtils.buildSlideNavOptions());
            }
        });

    }
}
