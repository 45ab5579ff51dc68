/*
 * Hosts the scene home page: a two-page pager of automations and one-click scenes under a tab
 * strip, plus handlers for title bar buttons and house selection. initView sets up the pager, then
 * observeViewModel starts the house load and registers every observer with this fragment as
 * lifecycle owner. Every house choice goes through selectHouse, which updates the shared
 * CommonViewModel and publishes the house id under update_scene_list_by_id, a key onDestroy
 * removes. The add and more buttons both read the current page, treating page 0 as automation and
 * any other as scene.
 */
package com.dravonor.scene;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.scene.databinding.ModuleSceneHomeBinding;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.util.SmartSceneUtils;
import com.dravonor.scene.view.AutomationFrag;
import com.dravonor.scene.view.OneClickExecuteFrag;
import com.dravonor.scene.vm.ScenePageVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneFragment extends BaseFragment<ScenePageVM, ModuleSceneHomeBinding> {
    /**
     * Shared view model whose currentHouse selectHouse sets; it is fetched in initView and is null
     * before then.
     */
    private CommonViewModel commonViewModel;
    /**
     * Copy of the house list from the latest success callback, cleared on each callback.
     */
    private final List<House> houseList = new ArrayList<>();

    private final Map<String, Boolean> sceneFlags = new HashMap<>();

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        viewBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // With saving disabled, the pager's own saved state, such as the current page, is not
        // restored when the view is recreated.
        viewBinding.scenePageContainer.setSaveEnabled(false);

        // ----------- 添加适配器 -----------
        ScenePageContainerAdapter adapter = new ScenePageContainerAdapter(this);

        String[] tabTitles = {
                getString(R.string.button_automation),
                getString(R.string.button_OneClick_execution)
        };
        // The adapter reads this list's size as the page count.
        ArrayList<String> ttt = new ArrayList<>(Arrays.asList(tabTitles));
        // The page count follows this two-entry title list, keeping pages in step with the tabs:
        // index 0 automation, index 1 one-click execution.
        adapter.setItemCounter(new ItemCounter() {
            @Override
            public int size() {
                return ttt.size();
            }
        });
        viewBinding.scenePageContainer.setAdapter(adapter);

        // 将 ViewPager2 关联到 TabLayout
        viewBinding.tabLayout.bindTitles(viewBinding.scenePageContainer, tabTitles);

    }

    /**
     * 响应点击添加按钮
     *
     * @param clickType 按钮点击类型
     */
    private void onAddButtonClicked(Integer clickType) {
        // Only click type 1 opens the add flow; other values are ignored.
        if (clickType != 1) {
            return;
        }
        House house = AppServices.getHouseService().getHouse();
        if (house == null) {
            return;
        }
        // A role above 1 gets the member notice instead of the add screen.
        if (AppServices.getHouseService().getHouse().getRole() > 1) {
            DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
            return;
        }

        // Page 0 is the automation page, so it opens an automation; any other page opens a scene.
        int type = viewBinding.scenePageContainer.getCurrentItem();
        SmartSceneUtils.openAddScene(house.getHouseId(), type == 0 ? DetailType.automation.name() : DetailType.scene.name());
    }

    private void adjustTopMargin() {
        // Margin is the status bar height plus 70 dp, e.g. a 72 px status bar at density 3 gives
        // 72 + 210 = 282 px.
        int top = ImmersionBar.getStatusBarHeight(requireContext());
        top += DensityUtils.dp2px(requireContext(), 70.0f);
        // The cast requires the line view to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.line.getLayoutParams();
        layoutParams.topMargin = top;
        viewBinding.line.setLayoutParams(layoutParams);
    }

    private void selectHouse(House house) {
        commonViewModel.currentHouse.setValue(house);
        // 这里通过共享liveData来刷新当前选中的房屋数据
        ResultStore.getInstance().getLiveData("update_scene_list_by_id", Integer.class)
                .setValue(house.getHouseId());
    }

    // 观察ViewModel中的数据变化
    private void observeViewModel() {
        // Loading is requested first; the observer below then handles each list the LiveData
        // delivers.
        viewModel.loadHouses();
        viewModel.houses.observe(this, new ChangeObserver<List<House>>() {
            @Override
            public void onSuccess(List<House> houses) {
                houseList.clear();
                // A null or empty list leaves houseList empty and selects no house.
                if (houses != null && houses.size() > 0) {
                    houseList.addAll(houses);

                    PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
                    // The stored id is compared as text with each house id, e.g. a stored "12"
                    // with houses 5 and 12 selects the second; an id that matches none falls back
                    // to the first house.
                    String lastSelectedHouseId = preferenceUtils.getString("lastSelectedHouseId", null);

                    House firstHouse = houseList.get(0);

                    // 缓存为空时默认选择第一项
                    if (TextUtils.isEmpty(lastSelectedHouseId)) {
                        selectHouse(firstHouse);
                        return;
                    }
                    for (House h : houseList) {
                        if (TextUtils.equals(lastSelectedHouseId, String.valueOf(h.getHouseId()))) {
                            selectHouse(h);
                            return;
                        }
                    }
                    selectHouse(firstHouse);
                    return;
                }
                AppServices.getShareService().getUserInfo().getMobile();
            }
        });

        // Values are click types, which onAddButtonClicked compares with 1.
        ResultStore.getInstance().getTypedResult("clickTitleBarAddButton", Integer.class)
                .observe(this, this::onAddButtonClicked);

        ResultStore.getInstance().getResult("clickTitleBarMoreButton").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                House house = AppServices.getHouseService().getHouse();
                if (house == null) {
                    return;
                }
                // Same role rule as the add button: a role above 1 only shows the member notice;
                // otherwise the sort screen opens with the current page's type.
                if (house.getRole() > 1) {
                    DialogUtils.showOrdinaryMemberNoticeDefault(requireContext());
                    return;
                }

                int type = viewBinding.scenePageContainer.getCurrentItem();
                NavigationUtils.navigateToDeepLinkWithArgs(
                        R.string.deeplink_scene_sort,
                        navOptions, type == 0 ? DetailType.automation.name() : DetailType.scene.name());
            }
        });

        // A house chosen elsewhere is applied through the same selectHouse path as the loaded
        // list.
        ResultStore.getInstance().getTypedResult("currentSelectedHouse", House.class).observe(this, new Observer<House>() {
            @Override
            public void onChanged(House house) {
                selectHouse(house);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        if (viewBinding != null) {
            // Posted so the margin is set when the root's message queue runs this task; skipped
            // while the binding does not exist.
            viewBinding.getRoot().post(() -> adjustTopMargin());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the shared key that selectHouse writes, so that LiveData is dropped along with
        // this fragment.
        ResultStore.getInstance().removeLiveData("update_scene_list_by_id");
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        commonViewModel = getViewModel(CommonViewModel.class);

        // 设置ViewPager及关联TabLayout
        setupViewPager();

        // 观察ViewModel中的数据变化
        observeViewModel();
    }

    public interface ItemCounter {
        int size();
    }

    /**
     * ViewPager的页签适配器
     */
    public static class ScenePageContainerAdapter extends FragmentStateAdapter {
        private ItemCounter itemCounter;

        public ScenePageContainerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is automations and any other position one-click execution, both created
            // with argument 0.
            return position == 0 ? AutomationFrag.newInstance(0) : OneClickExecuteFrag.newInstance(0);
        }

        @Override
        public int getItemCount() {
            // Without a counter the adapter reports two pages.
            return itemCounter != null ? itemCounter.size() : 2;
        }

        public void setItemCounter(ItemCounter itemCounter) {
            this.itemCounter = itemCounter;
        }
    }
}
