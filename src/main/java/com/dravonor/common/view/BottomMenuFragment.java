/*
 * Runs a bottom tab bar with home and smart tabs plus a scene tab that carries a radial floating
 * menu. initView wires the tab clicks and builds the three-item menu around the scene icon.
 * Choosing a tab stores its index and publishes it through ResultStore under
 * "bottomMenuClickIndex", then switches the selected state and the icons. reset first closes the
 * floating menu if it is showing; otherwise it finishes the activity only when called twice within
 * two seconds.
 */
package com.dravonor.common.view;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.R;
import com.dravonor.common.bean.share.RadialMenuItem;
import com.dravonor.common.databinding.FragBottomMenuBinding;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.widget.FloatingButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomMenuFragment extends BaseFragment<PlaceholderViewModel, FragBottomMenuBinding> {
    private FloatingButton floatingButton;
    /**
     * Also used as a child index of bottomContainer: 0 for home, 2 for smart.
     */
    private int selectedIndex = 0;//默认选中第一个
    /**
     * Zero at start, so the first reset always shows the toast instead of finishing.
     */
    private long lastBackPressTime = 0; //记录上一次按下返回键的时间

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupClickListeners();
        //初始化底部菜单
        initFloatingMenu();
    }

    private void initFloatingMenu() {
        ViewBackgroundUtils.setBackgroundColorCorner(viewBinding.bottomContainer, ContextCompat.getColor(requireContext(), R.color.color_2B2F38), DensityUtils.dp2px(requireContext(), 24f));
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // The last RadialMenuItem argument comes from a quarter of the screen width: on a 1080 px
        // wide screen offset is 270, so the middle item gets 270 and the two side items 1.2 × 270
        // = 324. The three items use angles of 45°, 90° and 135°.
        int offset = width / 4;
        RadialMenuItem g1 = new RadialMenuItem(R.drawable.ic_temperature_partly_cloudy, "场景1", Math.PI / 4, offset * 1.2);
        RadialMenuItem g2 = new RadialMenuItem(R.drawable.ic_temperature_partly_cloudy, "场景2", Math.PI / 2, offset);
        RadialMenuItem g3 = new RadialMenuItem(R.drawable.ic_temperature_partly_cloudy, "场景3", Math.PI * 3 / 4, offset * 1.2);
        List<RadialMenuItem> menuItems = new ArrayList<>(Arrays.asList(g1, g2, g3));
        floatingButton = new FloatingButton(requireContext());
        floatingButton.attachTo(viewBinding.ivTabScene, menuItems, new FloatingButton.ViewFactory() {
            @Override
            public View createView(ViewGroup parent, int index, RectF frame) {
                View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_floating_button_item, null);
                (((ImageView) view.findViewById(R.id.icon))).setImageResource(menuItems.get(index).getIconResourceId());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(requireContext(), 68f), DensityUtils.dp2px(requireContext(), 68f));
                // Centers the 68dp view on the frame that FloatingButton supplies: a frame
                // spanning x 100 to 300 with a 180 px wide view gives leftMargin 200 − 90 = 110.
                params.leftMargin = (int) ((frame.left + frame.right) / 2 - params.width / 2);
                params.topMargin = (int) ((frame.top + frame.bottom) / 2 - params.height / 2);
                view.setLayoutParams(params);
                view.setAlpha(0f);   // initially hidden
                return view;
            }
        });
    }

    private void setupClickListeners() {
        viewBinding.ivTabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab that is already selected is ignored, so the same index is not
                // published again.
                if (selectedIndex == 0) return;
                selectTab(0);
            }
        });

        viewBinding.ivTabScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewBinding.ivTabSmart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 2) return;
                selectTab(2);
            }
        });

        // An empty listener still makes the root clickable, so taps on its blank area are consumed
        // instead of reaching views behind it.
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Tab indices double as bottomContainer child indices, so the previous child is deselected and
     * the new one selected; the index is published before any view changes.
     */
    private void selectTab(int index) {
        int previousIndex = this.selectedIndex;
        this.selectedIndex = index;
        ResultStore.getInstance().getTypedResult("bottomMenuClickIndex", Integer.class).setValue(index);
        viewBinding.bottomContainer.getChildAt(previousIndex).setSelected(false);
        viewBinding.bottomContainer.getChildAt(index).setSelected(true);
        updateTabIcons(index);
    }

    /**
     * Any index other than 0 shows the smart tab as selected, since only the home and smart tabs
     * have icon pairs here.
     */
    private void updateTabIcons(int selected) {
        if (selected == 0) {
            viewBinding.ivTabHome.setImageResource(R.drawable.ic_table_home_selected);
            viewBinding.ivTabSmart.setImageResource(R.drawable.ic_table_smart_unselected);
        } else {
            viewBinding.ivTabHome.setImageResource(R.drawable.ic_table_home_unselected);
            viewBinding.ivTabSmart.setImageResource(R.drawable.ic_table_smart_selected);
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * While the floating menu is attached, a call only dismisses it and stops there.
     */
    @Override
    public void reset() {
        // 检查菜单是否显示
        if (floatingButton.isAttached()) {
            // 关闭菜单
            floatingButton.dismiss();
            //拦截事件
            return;
        }
        //双击退出程序
        long currentTime = System.currentTimeMillis();
        // A first call shows a toast and records the time, and a second call within 2000 ms
        // finishes the activity. Calls at 10 000 and 11 500 ms finish it, while a second call at
        // 12 500 ms shows the toast again and restarts the window.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showToast("再按一次退出程序！");
            lastBackPressTime = currentTime; // 更新按下时间
        } else {
            // 在 2 秒内再次按下返回键，退出应用程序
            requireActivity().finish();
        }
    }
}
