/*
 * Hosts the add-device screen as a two-page ViewPager2 with tabs: automatic discovery first, then
 * the product catalogue. When a current house exists, gateway list results are passed on through
 * loadingDialog.runAfterMinDuration into gatewayLiveData, which the catalogue page observes on the
 * parent-scoped view model. Each page change is published to ResultStore under
 * "switchSearchDevicePage", and that entry is removed when the fragment is destroyed. Going back
 * either pops normally or, when the "fromReactPage" argument is "true", returns to the main screen
 * through the process service.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragmentDeviceCategoryManageBinding;
import com.dravonor.home.vm.DeviceCategoryManageVM;

import java.util.ArrayList;
import java.util.List;

public class DeviceCategoryManageFrag extends BaseFragment<DeviceCategoryManageVM, FragmentDeviceCategoryManageBinding> {

    /**
     * Created in onCreate because it needs a context. Dismissed on a failed gateway load and when
     * the fragment is destroyed.
     */
    private LoadingDialog loadingDialog;

    private void setupViews() {
        // Without a current house (id 0 or below), gateway results are not observed, so
        // gatewayLiveData is not fed from here.
        if (AppServices.getHouseService().getCurrentHouseId() > 0) {
            viewModel.gatewayListListener
                    .observe(this, new ChangeObserver<List<GatewayBean>>() {
                        @Override
                        public void onFail(String code, String message) {
                            super.onFail(code, message);
                            // On failure the list is never published, and the dialog is dismissed
                            // here.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(List<GatewayBean> list) {
                            // The list goes through runAfterMinDuration before it is set on
                            // gatewayLiveData, the value DeviceCategoryFrag observes.
                            loadingDialog.runAfterMinDuration(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.gatewayLiveData.setValue(list);
                                }
                            });
                        }
                    });
        }

        // With state saving off, a rebuilt view with a new DeviceManageAdapter does not try to
        // restore saved page state into it, and its pages start fresh.
        viewBinding.vpContainer.setSaveEnabled(false);
        viewBinding.vpContainer.setAdapter(new DeviceManageAdapter(this));
        viewBinding.vpContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 发送消息,改变页面显示
                ResultStore.getInstance().getTypedResult("switchSearchDevicePage", Integer.class).setValue(position);
            }
        });
        // One tab title per page, matching getItemCount.
        viewBinding.tabContainer.bindViewPager(viewBinding.vpContainer, new String[]{
                getString(R.string.button_automatic_discovery), getString(R.string.button_add_manully)
        });

        viewBinding.iconScan.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // 跳转到二维码扫一扫的界面
                navigateTo(R.id.action_deviceCategoryManageFrag_to_QRCodeScanFrag);
            }
        });

        viewBinding.closeContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                popBack();
            }
        });

    }

    @Override
    protected void popBack() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            super.popBack();
        } else {
            // parseBoolean is true only for the string "true", ignoring case. A missing or other
            // value means an ordinary pop.
            boolean fromReactPage = Boolean.parseBoolean(bundle.getString("fromReactPage"));
            if (!fromReactPage) {
                super.popBack();
            } else {
                Bundle args = new Bundle();
                args.putBoolean("inclusive", false);

                AppServices.getProcessService().backToMain(args);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除保存的消息
        ResultStore.getInstance().removeResult("switchSearchDevicePage");
        // The dialog is dismissed only if it is showing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
    }
    /**
     * Supplies the pager's two pages. Each position gets a newly built fragment.
     */
    public static class DeviceManageAdapter extends FragmentStateAdapter {

        private final Bundle arguments;
        /**
         * Records every fragment returned by createFragment, in creation order.
         */
        private final List<Fragment> pages = new ArrayList<>();

        public DeviceManageAdapter(@NonNull Fragment fragment) {
            super(fragment);
            // These host arguments are handed unchanged to the SearchDeviceFrag page.
            this.arguments = fragment.getArguments();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            BaseFragment<?,?> fragment;
            // Position 0 is SearchDeviceFrag with the host arguments; every other position is a
            // DeviceCategoryFrag.
            if (position == 0) {
                fragment = new SearchDeviceFrag();
                fragment.setArguments(arguments);
            } else {
                fragment = DeviceCategoryFrag.newInstance();
            }

            pages.add(fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at two to match the two tab titles. createFragment treats every position other
            // than 0 as the catalogue page.
            return 2;
        }
    }
}
