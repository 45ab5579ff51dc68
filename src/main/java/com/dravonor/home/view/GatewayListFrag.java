/*
 * Lists gateways as they are emitted one at a time, each with an add button that binds that
 * gateway to the current house. When a bound device comes back, a non-zero room index held in
 * CommonViewModel binds it straight to that room. Otherwise the flow goes to room selection with
 * the device id. A successful room bind returns to the main screen. Cancel and back both pop the
 * stack up to and including configureNetworkFrag.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.CommonViewModel;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragGatewayListBinding;
import com.dravonor.home.databinding.GatewayListItemBinding;
import com.dravonor.home.vm.GatewayListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GatewayListFrag extends BaseFragment<GatewayListViewModel, FragGatewayListBinding> {
    /**
     * Filled only by appending emitted gateways and emptied in onDestroy; the adapter draws this
     * same instance.
     */
    private final List<GatewayBean> gateways = new ArrayList<>();

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
        observeViewModel();
    }

    private void observeViewModel() {
        var commonViewModel = getViewModel(GatewayListViewModel.class);
        // Observed with the fragment as owner, not the view lifecycle owner used by the other
        // observers.
        commonViewModel.gatewayListener.observe(this, new ChangeObserver<GatewayBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(GatewayBean gatewayBean) {
                Log.w(tag, "----------onChanged: " + gatewayBean.getProductId());
                // Each emission is appended with no duplicate check, so the same gateway emitted
                // twice shows twice.
                gateways.add(gatewayBean);
                Objects.requireNonNull(viewBinding.gatewayList.getAdapter()).notifyDataSetChanged();
            }
        });
        commonViewModel.booleanLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean tip) {
                if (gateways.isEmpty()) {

                }
            }
        });

        viewModel.deviceListener.observe(getViewLifecycleOwner(), new ChangeObserver<DeviceBean>() {

            @Override
            public void onSuccess(DeviceBean deviceBean) {
                // This value is used as the room id. Null or 0 means no room is chosen, so the
                // user is sent to pick one; for example, 5 sends [{"roomId":5,"virtualId":id}].
                Integer value = getViewModel(CommonViewModel.class).selectedIndex.getValue();
                if (value != null && value != 0) {
                    int houseId = AppServices.getHouseService().getCurrentHouseId();
                    List<Map<String, Object>> list = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    map.put("roomId", value);
                    map.put("virtualId", deviceBean.getVirtualId());
                    list.add(map);

                    viewModel.bindRoomDevices(houseId, new Gson().toJson(list));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", deviceBean.getVirtualId());
                    final var slideOptions = NavigationUtils.buildSlideNavOptions();
                    navigateWithOptions(R.id.action_gatewayListFrag_to_roomSelectedFrag, bundle, slideOptions);
                }
            }
        });

        viewModel.objectListener.observe(getViewLifecycleOwner(), new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Reached after a successful room bind.
                AppServices.backToMain(null);
            }
        });
    }

    @Override
    protected void popBack() {
        // The inclusive pop removes configureNetworkFrag as well as everything above it.
        getNavController().popBackStack(R.id.configureNetworkFrag, true);
    }

    private void setupViews() {
        ViewBackgroundUtils.setBackgroundCorner(viewBinding.rootContainer, DensityUtils.dp2px(requireContext(), 10f));
        viewBinding.tvCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                popBack();
            }
        });

        viewBinding.gatewayList.setLayoutManager(new LinearLayoutManager(requireContext()));

        var basicAdapter = new BasicAdapter<GatewayBean, GatewayListItemBinding>(gateways) {
            @Override
            protected void bindData(GatewayBean deviceBean, ViewHolder<GatewayListItemBinding> holder) {

                // Set again on every bind so the listener captures the gateway now shown in this
                // holder.
                holder.binding.add.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        final var houseId = AppServices.getHouseService().getCurrentHouseId();
                        // The bind uses the gateway's deviceName and productId plus the current
                        // house id, not its nickname.
                        viewModel.bindHouseDevice(houseId, deviceBean.getDeviceName(), deviceBean.getProductId());
                    }
                });

                holder.binding.name.setText(deviceBean.getNickname());
                holder.binding.tip.setText(deviceBean.getProductId());
                Glide.with(requireContext())
                        .load(deviceBean.getDeviceIcon())
                        .into(holder.binding.icon);
            }

            @Override
            protected GatewayListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GatewayListItemBinding.inflate(inflater, parent, false);
            }
        };
        viewBinding.gatewayList.setAdapter(basicAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is emptied and removeViewModel is called for GatewayListViewModel, so a later
        // instance starts with no gateways.
        gateways.clear();
        removeViewModel(GatewayListViewModel.class);
    }
}
