/*
 * Runs a device discovery screen and shows what it finds as a grid of round icons. With no gateway
 * id in the arguments it searches the local network over UDP. Each reply leads to a device-token
 * request, and the answer arrives on the gateway listener as a GatewayBean. With a gateway id it
 * subscribes to that gateway's MQTT sub-device topic, asks the gateway to report, and starts a
 * two-minute timeout. Found items go into foundDevices or foundGateways, then into the capped
 * adapter list. Leaving through "next step" hands both lists on; destroying the fragment deletes
 * the found devices instead.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.home.DeviceInfoBean;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.ApiResult;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.DeviceResponse;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragSearchDeviceBinding;
import com.dravonor.home.udp.ResultCallback;
import com.dravonor.home.udp.ResultHelper;
import com.dravonor.home.udp.UdpCall;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.home.vm.DeviceListViewModel;
import com.dravonor.home.vm.GatewayListViewModel;
import com.dravonor.home.vm.SearchDeviceVM;
import com.dravonor.mqtt.MqttManager;
import com.dravonor.mqtt.listener.MessageListener;
import com.dravonor.widget.roundview.RoundFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchDeviceFrag extends BaseFragment<PlaceholderViewModel, FragSearchDeviceBinding> {

    private SearchDeviceVM searchDeviceVM;
    private GatewayListViewModel gatewayListViewModel;
    private DeviceEditVM deviceEditVM;
    private DeviceListViewModel deviceListViewModel;
    private BasicAdapter<Parcelable, PlaceholderViewBinding> deviceAdapter;
    private UdpCall udpCall;
    private AnimationDrawable animationDrawable;
    private String gatewayVirtualId;
    private String subscribedVirtualId;
    private Handler timeoutHandler;
    /**
     * Filled only through deviceLiveData, which the MQTT path feeds. unbindDevices deletes exactly
     * these on destroy.
     */
    private final ArrayList<DeviceBean> foundDevices = new ArrayList<>();
    private final ArrayList<GatewayBean> foundGateways = new ArrayList<>();
    /**
     * Backing list handed straight to the adapter. It holds at most 16 entries, and once full,
     * index 15 is null so it renders as the "more" icon.
     */
    private final ArrayList<Parcelable> adapterItems = new ArrayList<>();
    /**
     * Maps device.toString() of a UDP reply to the sender's IP. It is cleared at each startSearch
     * and also stops a repeated reply from requesting a second token.
     */
    private final Map<String, String> deviceIpMap = new HashMap<>();
    private int searchState;
    private static final int SEARCH_STATE_FAILED = -1;
    private static final int SEARCH_STATE_NOT_FOUND = 1;
    private static final int SEARCH_STATE_COMPLETED = 2;
    /**
     * 120 000 ms is two minutes. It is used only by the gateway (MQTT) path's timer.
     */
    private static final int SEARCH_TIMEOUT_MS = 120_000;
    private static final int GRID_SPAN_COUNT = 8;
    /**
     * Dedups MQTT reports by virtual id. Nothing here clears it, so a device seen in an earlier
     * attempt stays ignored after a retry.
     */
    private final Set<String> seenVirtualIds = new HashSet<>();
    private boolean noDeviceFound = false;

    /**
     * Items are added while the list holds under 16. The 16th add lands at index 15 and is at once
     * replaced by null, so the grid shows 15 icons plus a "more" cell. The count text still uses
     * the full totals, for example 20 devices gives "20" with 16 cells.
     */
    private void addFoundItem(Parcelable item) {
        if (adapterItems.size() < 16) {
            adapterItems.add(item);
        }
        if (adapterItems.size() >= 16 && adapterItems.get(15) != null) {
            adapterItems.set(15, null);
        }
        // Any found item makes the bottom container visible, even if a result state had hidden it.
        viewBinding.bottomDeviceContainer.setVisibility(View.VISIBLE);
        viewBinding.multipleDevicesFound.setText(getString(R.string.multiple_devices_found,
                foundDevices.size() + foundGateways.size()));
    }

    /**
     * A retry lists the same gateways again; key is productId + deviceName.
     */
    private boolean isGatewayFound(String key) {
        for (GatewayBean found : foundGateways) {
            if (key.equals(found.getProductId() + found.getDeviceName())) {
                return true;
            }
        }
        return false;
    }

    private void stopSearch(boolean checkOffline) {
        // subscribedVirtualId is set only once the MQTT subscription succeeds. It is cleared by
        // nameListener or a switchListener failure, so the gateway is only told to stop while a
        // notify may still be active.
        if (!TextUtils.isEmpty(subscribedVirtualId)) {
            deviceEditVM.cancelGatewayNotify(subscribedVirtualId);
        }
        if (udpCall != null) {
            udpCall.stop();
        }
        // Only onDestroy passes true. "Next step" passes false so the found devices stay bound for
        // the following screen.
        if (checkOffline) {
            unbindDevices();
        }
        // Unsubscribes using the gatewayVirtualId field, which only subscribeGatewaySubDevices
        // sets; on the UDP path it stays empty and nothing is unsubscribed.
        unsubscribeGatewayDevices();
    }

    private void startSearch(String productKey) {
        // Cleared so a retry requests tokens again for devices answered before.
        deviceIpMap.clear();

        ResultCallback<DeviceInfoBean> callback = new ResultCallback<DeviceInfoBean>() {
            // Requests a token once per distinct device and remembers its IP so the gateway
            // listener can attach it later.
            private void recordDevice(DeviceInfoBean data, String ip) {
                try {
                    int houseId = AppServices.getHouseService().getCurrentHouseId();
                    DeviceInfoBean.DeviceSummary device = data.getDevice();
                    String key = device.toString();
                    // UDP replies can repeat, and a known key returns before a second token
                    // request is sent.
                    if (deviceIpMap.containsKey(key)) {
                        return;
                    }
                    deviceIpMap.put(key, ip);
                    // The reply does not come back here. It arrives on gatewayListListener's
                    // onSuccess or onFailWithBody.
                    gatewayListViewModel.requestDeviceToken(
                            device.getDeviceName(),
                            device.getProductKey(),
                            String.valueOf(houseId),
                            device.isReset());
                } catch (Exception e) {
                    // Any exception while recording, such as from a reply without device data, is
                    // printed and dropped, so other replies are still handled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted(boolean hasResult) {
                ResultHelper.handleResult(this, hasResult);
            }

            @Override
            public void onTimeout() {
                // Example: after a UDP search with one gateway found, state stays COMPLETED; with
                // nothing found it becomes NOT_FOUND and noDeviceFound is set.
                int state = SEARCH_STATE_COMPLETED;
                if (foundGateways.isEmpty() && foundDevices.isEmpty()) {
                    state = SEARCH_STATE_NOT_FOUND;
                    noDeviceFound = true;
                }
                showResultState(state);
            }

            @Override
            public void onSuccess(DeviceInfoBean result, String ip) {
                recordDevice(result, ip);
            }

            @Override
            public void onError(Throwable ignored) {
                // Errors after at least one find are ignored, so the list already shown stays up.
                if (foundGateways.isEmpty() && foundDevices.isEmpty()) {
                    showResultState(SEARCH_STATE_FAILED);
                }
            }
        };

        // A null or empty product key means unfiltered discovery. Otherwise only devices of that
        // product key are searched for.
        // 跟随视图的生命周期: 页面被覆盖(如进入手动添加的搜索页)时停止, 释放本地端口
        udpCall = (productKey == null || productKey.isEmpty())
                ? UdpCall.discover(getViewLifecycleOwner().getLifecycle(), callback)
                : UdpCall.discoverByProductKey(getViewLifecycleOwner().getLifecycle(), productKey, callback);
    }

    private void setupTitleBar() {
        viewBinding.titleBar.setTitleWeight(Typeface.BOLD);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
    }

    /**
     * The first call creates a main-looper handler with the two-minute task. Later calls reuse it,
     * clearing everything pending first, so only one timeout runs and each retry restarts the full
     * two minutes.
     */
    private void resetTimeoutTimer() {
        if (timeoutHandler == null) {
            timeoutHandler = CommonUtils.postToMainLooperDelayed(new Runnable() {
                @Override
                public void run() {
                    SearchDeviceFrag.this.onSearchTimeout();
                }
            }, SEARCH_TIMEOUT_MS);
        } else {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SearchDeviceFrag.this.onSearchTimeout();
                }
            }, SEARCH_TIMEOUT_MS);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindObservers() {
        deviceEditVM = getViewModel(DeviceEditVM.class);
        // loadingLiveData is set false before the search starts, so unbindDevices at destroy
        // deletes devices unless something sets it true again.
        deviceEditVM.loadingLiveData.setValue(false);
        // This also starts the search through parseArgsAndStart, so deviceEditVM must be assigned
        // first, because the MQTT path uses it in subscribeGatewaySubDevices.
        showSearchingState();

        deviceEditVM.nameListener.observe(this, new Observer<ApiResult<Object>>() {
            @Override
            public void onChanged(ApiResult<Object> objectApiResult) {
                // Any name result ends the pending gateway notify, so stopSearch no longer cancels
                // it.
                subscribedVirtualId = null;
            }
        });

        // Fed by the MQTT onResponse after virtual-id dedup, so each value here is a new device.
        searchDeviceVM.deviceLiveData.observe(this, new Observer<DeviceBean>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onChanged(DeviceBean deviceBean) {
                foundDevices.add(deviceBean);
                addFoundItem(deviceBean);
                deviceAdapter.notifyDataSetChanged();
            }
        });

        gatewayListViewModel.gatewayListener.observe(this, new ChangeObserver<GatewayBean>() {
            final Gson gson = new Gson();

            @Override
            public void onFailWithBody(String code, String message, String body) {
                // Code 24012 still carries a usable gateway in the body. It is listed as needing
                // network authorization, with the same productId + deviceName dedup as success.
                if ("24012".equals(code)) {
                    GatewayBean gateway = gson.fromJson(body, GatewayBean.class);
                    if (isGatewayFound(gateway.getProductId() + gateway.getDeviceName())) {
                        return;
                    }
                    gateway.setRequiresAuthorizationNetwork(true);
                    foundGateways.add(gateway);
                    addFoundItem(gateway);
                    viewBinding.childDeviceList.getAdapter().notifyDataSetChanged();
                    return;
                }
                // Code 24014 is dropped without any message.
                if ("24014".equals(code)) {
                    return;
                }
                // Every other failure code goes to the base handling with only code and message.
                super.onFail(code, message);
            }

            public void removeCachedIp(GatewayBean gatewayBean) {
                String cacheKey = gatewayBean.getProductId() + gatewayBean.getDeviceName();
                if (PreferenceUtils.getInstance().hasKey(cacheKey)) {
                    PreferenceUtils.getInstance().remove(cacheKey);
                }
            }

            @Override
            public void onSuccess(GatewayBean bean) {
                String key = bean.getProductId() + bean.getDeviceName();
                if (isGatewayFound(key)) {
                    return;
                }
                // Map lookup by productId + deviceName; when no entry has that key the gateway
                // gets a null IP.
                bean.setIp(deviceIpMap.get(key));
                bean.setRequiresAuthorizationNetwork(false);
                // Removes any stored preference under the same productId + deviceName key.
                removeCachedIp(bean);
                foundGateways.add(bean);
                addFoundItem(bean);
                deviceAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.buttonRetry.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (searchState != SEARCH_STATE_COMPLETED) {
                    int state = searchState;
                }
                // Retry always goes through showSearchingState, which parses the arguments and
                // starts a new UDP or MQTT search.
                showSearchingState();
            }
        });
    }

    private void setupAdapter() {
        // The adapter wraps adapterItems itself, so addFoundItem's changes show after
        // notifyDataSetChanged.
        deviceAdapter = new BasicAdapter<Parcelable, PlaceholderViewBinding>(adapterItems) {

            @Override
            protected void bindData(Parcelable parcelable, ViewHolder<PlaceholderViewBinding> helper) {
                // The cast depends on createBinding below: each item root is a RoundFrameLayout
                // whose first child is the icon ImageView.
                ImageView imageView = (ImageView) ((RoundFrameLayout) helper.itemView).getChildAt(0);
                String icon = "";
                if (parcelable instanceof DeviceBean) {
                    icon = ((DeviceBean) parcelable).getDeviceIcon();
                } else if (parcelable instanceof GatewayBean) {
                    icon = ((GatewayBean) parcelable).getDeviceIcon();
                }
                // A null item (the "more" slot) or an empty icon URL loads the local
                // ic_more_transparent drawable.
                Glide.with(requireContext())
                        .load(TextUtils.isEmpty(icon) ? R.drawable.ic_more_transparent : icon)
                        .into(imageView);
            }

            @Override
            protected PlaceholderViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                Context context = viewGroup.getContext();
                RoundFrameLayout card = new RoundFrameLayout(context);
                // A 32 dp square with a 16 dp radius, so each cell is a circle around a 16 dp
                // centered icon.
                card.setLayoutParams(new RecyclerView.LayoutParams(DensityUtils.dp2px(context, 32.0F), DensityUtils.dp2px(context, 32.0F)));
                card.setRadius(DensityUtils.dp2px(requireContext(), 16.0F));
                card.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_15_transparent));
                ImageView imageView = new ImageView(context);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                        DensityUtils.dp2px(context, 16.0F),
                        DensityUtils.dp2px(context, 16.0F));
                imageParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(imageParams);
                card.addView(imageView);
                return new PlaceholderViewBinding(card);
            }
        };

        // Eight columns with 8 dp transparent spacing between cells.
        GridDivider gridDivider = new GridDivider(GRID_SPAN_COUNT, DensityUtils.dp2px(requireContext(), 8.0F))
                .setColor(Color.TRANSPARENT);
        viewBinding.childDeviceList.addItemDecoration(gridDivider);
        viewBinding.childDeviceList.setLayoutManager(new GridLayoutManager(requireContext(), GRID_SPAN_COUNT));
        viewBinding.childDeviceList.setAdapter(deviceAdapter);
        viewBinding.nextStep.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // With nothing found, a toast is shown and the search keeps running.
                if (foundDevices.size() + foundGateways.size() <= 0) {
                    ToastUtils.showToast(R.string.device_not_scanned);
                    return;
                }
                // Stops searching without deleting, since the found devices are passed to the next
                // screen.
                stopSearch(false);
                ArrayList<Parcelable> devices = new ArrayList<>();
                devices.addAll(foundDevices);
                devices.addAll(foundGateways);
                Bundle args = new Bundle();
                // Devices come first, then gateways, under the key "selectedChildDevices".
                args.putParcelableArrayList("selectedChildDevices", devices);
                navigateWithOptions(R.id.bindDeviceSelectedFrag, args,
                        NavigationUtils.buildSlideNavOptions());
            }
        });
    }

    private void unbindDevices() {
        // When loading is flagged true, the flag is reset and nothing is deleted in this call.
        if (Boolean.TRUE.equals(deviceEditVM.loadingLiveData.getValue())) {
            deviceEditVM.loadingLiveData.setValue(false);
            return;
        }
        List<String> deviceVirtualIds = new ArrayList<>();
        // This reads foundDevices, so every found device is included. Gateways are not in that
        // list.
        for (Parcelable item : foundDevices) {
            if (item instanceof DeviceBean) {
                deviceVirtualIds.add(((DeviceBean) item).getVirtualId());
            }
        }
        if (deviceVirtualIds.isEmpty()) {
            return;
        } else {
            // Deletes all collected ids in one request, as a JSON array string for the current
            // house.
            int houseId = AppServices.getHouseService().getCurrentHouseId();
            deviceListViewModel.deleteDevices(houseId, new Gson().toJson(deviceVirtualIds));
        }
    }

    private void parseArgsAndStart() {
        String gatewayVirtualId = requireArguments().getString("GwVirtualId");
        // HomeNavHandler 的深链接用 "\"\"" (无参数) 或 "null" 占位表示没有网关
        if ("\"\"".equals(gatewayVirtualId) || "null".equals(gatewayVirtualId)) gatewayVirtualId = null;
        String productKey = requireArguments().getString("ProductId");
        if (TextUtils.isEmpty(gatewayVirtualId)) {
            startSearch(productKey);
        } else {
            // The timer runs only for the gateway path; the UDP path ends through the callback's
            // onTimeout and onError.
            resetTimeoutTimer();
            subscribeGatewaySubDevices(gatewayVirtualId, productKey);
        }
    }

    private void onSearchTimeout() {
        stopSearchAnimation();
        // Same rule as the UDP timeout: NOT_FOUND only when both lists are empty, otherwise
        // COMPLETED.
        showResultState(foundGateways.isEmpty() && foundDevices.isEmpty()
                ? SEARCH_STATE_NOT_FOUND
                : SEARCH_STATE_COMPLETED);
    }

    private void showSearchingState() {
        LottieAnimationView animView = viewBinding.searchAnimate;
        // Calling playAnimation on a running Lottie view would restart it, so it is only started
        // when idle.
        if (!animView.isAnimating()) {
            animView.playAnimation();
        }
        animView.setVisibility(View.VISIBLE);
        viewBinding.ivSearchDeviceError.setVisibility(View.GONE);
        viewBinding.result.setText(getString(R.string.searching_devices_txt));
        // Without Wi-Fi a fixed tip asks the user to turn it on.
        if (CommonUtils.isWifiEnabled(requireContext())) {
            viewBinding.tip.setText(getString(R.string.please_ensure_device_in_the_network_configuration_state));
        } else {
            viewBinding.tip.setText("部分设备需要Wi-Fi搜索添加，请开启Wi-Fi");
        }
        viewBinding.buttonRetry.setVisibility(View.GONE);
        // Every call, including each retry, starts a fresh search.
        parseArgsAndStart();
    }

    private void stopSearchAnimation() {
        AnimationDrawable drawable = animationDrawable;
        if (drawable != null) {
            drawable.stop();
        }
        LottieAnimationView animView = viewBinding.searchAnimate;
        animView.pauseAnimation();
        animView.setVisibility(View.GONE);
    }

    /**
     * NOT_FOUND and COMPLETED have their own texts. Any other value, including
     * SEARCH_STATE_FAILED, shows the scan-failed texts. Only COMPLETED keeps the device grid
     * visible.
     */
    private void showResultState(int state) {
        try {
            stopSearchAnimation();
            viewBinding.buttonRetry.setVisibility(View.VISIBLE);
            viewBinding.ivSearchDeviceError.setVisibility(View.VISIBLE);
            if (state == SEARCH_STATE_NOT_FOUND) {
                viewBinding.result.setText(getString(R.string.not_found_device));
                viewBinding.tip.setText(getString(R.string.please_try_adding_it_manually));
                viewBinding.buttonRetry.setText(getString(R.string.button_retry));
                viewBinding.bottomDeviceContainer.setVisibility(View.INVISIBLE);
                viewBinding.ivSearchDeviceError.setImageResource(R.drawable.device_not_found);
            } else if (state == SEARCH_STATE_COMPLETED) {
                viewBinding.result.setText(getString(R.string.search_complete_txt));
                viewBinding.tip.setText(getString(R.string.search_complete_tip));
                viewBinding.buttonRetry.setText(getString(R.string.continue_searching_txt));
                viewBinding.bottomDeviceContainer.setVisibility(View.VISIBLE);
                viewBinding.ivSearchDeviceError.setImageResource(R.drawable.search_device_animate_default);
            } else {
                viewBinding.result.setText(getString(R.string.scan_failed_txt));
                viewBinding.tip.setText(getString(R.string.scan_failed_txt));
                viewBinding.buttonRetry.setText(getString(R.string.button_retry));
                viewBinding.bottomDeviceContainer.setVisibility(View.INVISIBLE);
                viewBinding.ivSearchDeviceError.setImageResource(R.drawable.device_not_found);
            }
        } catch (Exception e) {
            // Any exception is printed and dropped, which can leave the views partly updated.
            e.printStackTrace();
        }
    }

    /**
     * 订阅子设备 消息
     *
     * @param gatewayId 网关设备ID
     */
    public void subscribeGatewaySubDevices(String gatewayId, String productId) {
        // Stored so stopSearch can unsubscribe the same topic later.
        gatewayVirtualId = gatewayId;
        String topic = String.format("gateway/subDev/%s", gatewayId);

        MqttManager.getInstance().subscribe(topic, new MessageListener() {
            @Override
            public void onFailure(String errorMsg) {
                // && binds tighter than ||, so the failure state shows when nothing is found yet,
                // or whenever errorMsg is exactly "NULL".
                if (foundDevices.isEmpty() && foundGateways.isEmpty() || TextUtils.equals("NULL", errorMsg)) {
                    showResultState(SEARCH_STATE_FAILED);
                }
            }

            @Override
            public void onResponse(String topic, String message) {
                // Each message is a JSON DeviceResponse whose data is one DeviceBean.
                DeviceResponse result = new Gson().fromJson(message, DeviceResponse.class);
                DeviceBean device = result.getData();
                String virtualId = device.getVirtualId();
                if (seenVirtualIds.contains(virtualId)) {
                    return;
                }
                seenVirtualIds.add(virtualId);
                // setValue runs the deviceLiveData observer, which adds the device to the list and
                // grid.
                searchDeviceVM.deviceLiveData.setValue(device);
            }

            @Override
            public void onSubscribed() {
                // The product id is sent as a one-element JSON array, for example ["p1"].
                Set<String> attributes = Collections.singleton(productId);
                subscribedVirtualId = gatewayId;
                int houseId = AppServices.getHouseService().getCurrentHouseId();
                // The gateway is only asked to report after the subscription exists.
                // subscribedVirtualId is set now so stopSearch can cancel the notify.
                deviceEditVM.notifyGateway(houseId, gatewayId, 1L, new Gson().toJson(attributes));
            }
        });

        // Each retry subscribes again, so the previous attempt's observer goes first.
        deviceEditVM.switchListener.removeObservers(this);
        deviceEditVM.switchListener.observe(this, new ChangeObserver<Boolean>() {
            /**
             * @param code 错误码
             * @param msg  错误信息
             */
            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // A failed switch means no notify is active. The id is cleared and the topic
                // dropped, so stopSearch sends no cancel.
                subscribedVirtualId = null;
                if (!TextUtils.isEmpty(gatewayId)) {
                    String topic = String.format("gateway/subDev/%s", gatewayId);
                    MqttManager.getInstance().unsubscribeWithListener(topic, null);
                }
            }

            @Override
            public void onSuccess(Boolean bean) {

            }
        });
    }

    /**
     * 取消订阅 网关/设备 消息
     */
    public void unsubscribeGatewayDevices() {
        // Nothing happens when no gateway id was ever subscribed, as on the UDP path.
        if (!TextUtils.isEmpty(gatewayVirtualId)) {
            String topic = String.format("gateway/subDev/%s", gatewayVirtualId);
            MqttManager.getInstance().unsubscribeWithListener(topic, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchDeviceVM = getViewModel(SearchDeviceVM.class);
        gatewayListViewModel = getViewModel(GatewayListViewModel.class);
        // Scoped to this fragment and built by InstanceFactory, unlike the other view models
        // fetched through getViewModel.
        deviceListViewModel = new ViewModelProvider(this, new InstanceFactory())
                .get(DeviceListViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending timeout so onSearchTimeout cannot run against a destroyed view.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        clearViewModel(searchDeviceVM);
        clearViewModel(gatewayListViewModel);
        ResultStore.getInstance().removeLiveData("addGatewayManually");
        // true deletes the devices found by MQTT unless loadingLiveData is true.
        stopSearch(true);
        stopSearchAnimation();
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before bindObservers, because that starts the search and results
        // call deviceAdapter.notifyDataSetChanged.
        setupTitleBar();
        setupAdapter();
        bindObservers();
    }
}
