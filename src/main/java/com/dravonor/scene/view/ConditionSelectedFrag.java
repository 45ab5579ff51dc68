/*
 * Shows the condition choices of the smart-scene creation flow as page 0 inside
 * CreateSmartHomeFrag, and routes each choice through the parent fragment's argument Bundle. Every
 * click first strips DetailType and tca from that Bundle. The scene choice then sets DetailType to
 * scene and switches the parent to its task page. Weather, timing and device status leave the
 * parent through the NavController, passing the parent's arguments on, and device status also sets
 * tca to trigger.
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
import com.dravonor.scene.databinding.FragConditionSelectedBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.enums.Tca;

public class ConditionSelectedFrag extends BaseFragment<PlaceholderViewModel, FragConditionSelectedBinding> {


    /**
     * 取得父Fragment（添加智能场景）的参数，并移除DetailType和tca
     *
     * @return 父Fragment的参数
     */
    private Bundle takeParentArguments() {
        // requireArguments returns the parent's own arguments Bundle, so these removals and any
        // later puts change the parent's state directly.
        Bundle bundle = requireParentFragment().requireArguments();
        bundle.remove("DetailType");
        bundle.remove("tca");
        return bundle;
    }

    /**
     * Arguments start empty; all routing data is read from the parent instead.
     */
    public static ConditionSelectedFrag newInstance() {
        Bundle args = new Bundle();
        ConditionSelectedFrag fragment = new ConditionSelectedFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scene condition: the parent's Bundle keeps DetailType=scene and the parent pager moves
        // to page 1 instead of navigating; the cast requires the parent to be CreateSmartHomeFrag.
        viewBinding.oneClick.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                takeParentArguments().putString("DetailType", DetailType.scene.name());
                ((CreateSmartHomeFrag) requireParentFragment()).showTaskPage();
            }
        });
        viewBinding.weather.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The second call below clears the same keys again and supplies the Bundle handed
                // to the weather screen.
                takeParentArguments();
                getNavController().navigate(R.id.action_newsmartfrag_to_weatherfucfrag,
                        takeParentArguments(), NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.timing.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // This clears DetailType and tca on the parent. The destination itself receives
                // the parent's arguments.
                takeParentArguments();
                getNavController().navigate(R.id.action_createsmarthomefrag_to_timinghomefrag,
                        takeParentArguments(), NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.deviceStatus.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // This is the parent's Bundle with DetailType and tca removed; tca is then set to
                // trigger for the device screen.
                Bundle bundle = takeParentArguments();
                bundle.putString("tca", Tca.trigger.name());
                getNavController().navigate(R.id.action_newsmartfrag_to_devicefragment,
                        bundle, NavigationUtils.buildSlideNavOptions());
            }
        });
    }
}
