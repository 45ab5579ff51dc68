/*
 * Shows a gateway device's details and the list of its child devices, and drives the flow for
 * adding a child device. On setup it decodes the Base64 nickname and virtualId arguments, asks
 * DeviceEditVM for the sub-devices and refills the list when they arrive. Adding a child opens a
 * dialog whose callback asks the view model to notify the gateway. Once that succeeds, the
 * fragment subscribes to the gateway's MQTT sub-device topic, moves to the search screen and
 * forwards each message to SearchDeviceVM. onDestroy removes the observer and the subscription
 * and, if the gateway was notified, posts a cancel result.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ActionConstants;
import com.dravonor.common.util.Base64Utils;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DetailChildDeviceItemBinding;
import com.dravonor.home.databinding.FragDeviceDetailsBinding;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.home.vm.SearchDeviceVM;
import com.dravonor.home.widget.ChildDeviceNetWorkDialog;
import com.dravonor.mqtt.MqttManager;
import com.dravonor.mqtt.listener.MessageListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailsFrag extends BaseFragment<DeviceEditVM, FragDeviceDetailsBinding>
        implements Observer<Object> {

    /**
     * Set to virtualId only after switchListener reports success; while it is empty,
     * notifyGatewayCancel does nothing.
     */
    private String gatewayVirtualId;
    /**
     * Holds the decoded virtualId, filled by decodeArguments before any listener or subscription
     * reads it.
     */
    private String virtualId;
    /**
     * Backing list handed to the adapter; it is refilled in place on each sub-device result, so
     * the field stays final and is never replaced.
     */
    private final List<DeviceBean> devices = new ArrayList<>();
    private final String nicknameKey = "nickname";
    private final String virtualIdKey = "virtualId";
    private final String onlineKey = "online";

    /**
     * Posts gwVirtualId under the gatewayCancelNotify key on the activity's fragment manager so a
     * listener outside this fragment can react; it is skipped when the gateway was never notified.
     */
    private void notifyGatewayCancel() {
        if (TextUtils.isEmpty(gatewayVirtualId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("gwVirtualId", gatewayVirtualId);
        requireActivity().getSupportFragmentManager()
                .setFragmentResult("gatewayCancelNotify", bundle);
    }

    private void setupViews() {
        // Must run first: the name view, the listeners and the loadSubDevices call below read the
        // decoded argument values.
        decodeArguments();
        Integer houseId = AppServices.getHouseService().getCurrentHouseId();
        // Handed to ChildDeviceNetWorkDialog; it reads the virtualId field at click time and
        // passes 0L as the last argument.
        View.OnClickListener listener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                viewModel.notifyGateway(houseId, DeviceDetailsFrag.this.virtualId, 0L);
            }
        };
        viewBinding.name.setText(requireArguments().getString(nicknameKey));

        viewBinding.titleBar.setRightImageClickListener(
                new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        navigateWithOptions(
                                R.id.action_deviceDetailsFrag_to_deviceEditFrag,
                                requireArguments(), NavigationUtils.buildSlideNavOptions());
                    }
                }
        );
        viewBinding.addChildDevice.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Boolean.valueOf parses case-insensitively, so "true" or "TRUE" counts as online,
                // while null, empty or any other text means offline and only the toast is shown.
                String state = requireArguments().getString(onlineKey);
                if (!Boolean.TRUE.equals(Boolean.valueOf(state))) {
                    ToastUtils.showToast("设备已离线!");
                    return;
                }
                // The popup stays open on back press and outside touches, and its height is two
                // thirds of the screen, e.g. a 2400 px tall screen gives 1600 px.
                new XPopup.Builder(requireContext())
                        .isDarkTheme(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .popupHeight(getResources().getDisplayMetrics().heightPixels * 2 / 3)
                        .borderRadius(DensityUtils.dp2px(requireContext(), 8))
                        .asCustom(new ChildDeviceNetWorkDialog(requireContext(), listener))
                        .show();
            }
        });
        // The gateway notification succeeded: record the gateway so onDestroy knows to cancel,
        // then start listening for sub-devices.
        viewModel.switchListener.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                gatewayVirtualId = virtualId;
                subscribeSubDevices();
            }
        });
        // The fragment itself is the observer, so onChanged writes posted values into the name
        // view; onDestroy removes it again.
        ResultStore.getInstance().getResult(ActionConstants.refreshHomeAction)
                .observe(this, this);
        // Uses the decoded virtualId from the arguments, and passes the house id as a string.
        viewModel.loadSubDevices(requireArguments().getString(virtualIdKey), String.valueOf(houseId));
        viewModel.deviceListListener.observe(this, new ChangeObserver<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                devices.clear();
                devices.addAll(deviceBeans);
                // Counts online entries for the header, e.g. three devices of which two are online
                // show the online_number text formatted with 2.
                int online = 0;
                for (DeviceBean deviceBean : devices) {
                    if (deviceBean.getOnline()) {
                        ++online;
                    }
                }
                viewBinding.number.setText(
                        requireContext().getString(R.string.online_number, online)
                );
                viewBinding.childList.getAdapter().notifyDataSetChanged();
            }
        });
        viewBinding.childList.setLayoutManager(new LinearLayoutManager(requireContext()));
        BasicAdapter<DeviceBean, DetailChildDeviceItemBinding> adapter =
                new BasicAdapter<DeviceBean, DetailChildDeviceItemBinding>(devices) {

                    @Override
                    protected void bindData(
                            DeviceBean item,
                            ViewHolder<DetailChildDeviceItemBinding> holder) {
                        holder.binding.deviceStatus.setText(item.getOnline() ?
                                R.string.device_online
                                : R.string.device_offline);
                        holder.binding.deviceName.setText(item.getNickname());
                        Glide.with(requireActivity())
                                .load(item.getDeviceIcon())
                                .into(holder.binding.deviceIcon);
                    }

                    @Override
                    protected DetailChildDeviceItemBinding createBinding(
                            LayoutInflater inflater,
                            ViewGroup parent) {
                        return DetailChildDeviceItemBinding.inflate(
                                inflater, parent, false);
                    }
                };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the arguments for the device panel: every field copied from the item,
                // fileUrl only when rnVersion exists, and houseId, which is unboxed here, so a
                // null current house id would throw.
                Bundle bundle = new Bundle();
                DeviceBean item = devices.get(position);
                CommonUtils.putFieldsIntoBundle(bundle, item);
                if (item.getRnVersion() != null) bundle.putString("fileUrl", item.getRnVersion().getFileUrl());
                bundle.putInt("houseId", houseId);
                // With the fragment router, productId is ignored and the "DravoNor" default is
                // always used.
                if (AppServices.getBootstrapService().isReactLocalDebug()) {
                    AppServices.getBootstrapService().openReactPanel(null, "DravoNor", bundle);
                } else {
                    String productId = item.getProductId();
                    //如果是空字符串则使用 default
                    boolean isEmpty = TextUtils.isEmpty(productId);
                    // A non-empty productId serves as both the id and the name; an empty or null
                    // one becomes null and DravoNor.
                    AppServices.getBootstrapService().openReactPanel(isEmpty ? null : productId, isEmpty ? "DravoNor" : productId,
                            bundle);
                }

            }
        });
        viewBinding.childList.setAdapter(adapter);
    }

    private void decodeArguments() {
        Bundle bundle = requireArguments();
        // Arguments outlive view recreation, so this flag, stored in the same bundle, keeps a
        // second call from Base64-decoding values that are already decoded; in that case only the
        // field is reloaded.
        if (bundle.getBoolean("argumentsDecoded")) {
            this.virtualId = bundle.getString(virtualIdKey);
            return;
        }
        bundle.putBoolean("argumentsDecoded", true);
        String nickname = bundle.getString(nicknameKey);
        String decodeNickname = Base64Utils.decodeBase64(nickname);
        bundle.putString(nicknameKey, decodeNickname);
        String virtualId = bundle.getString(virtualIdKey);
        String decodeVirtualId = Base64Utils.decodeBase64(virtualId);
        bundle.putString(virtualIdKey, decodeVirtualId);
        this.virtualId = requireArguments().getString(virtualIdKey);
    }

    public void subscribeSubDevices() {
        // The topic is gateway/subDev/ followed by the decoded virtualId, the same path that
        // onDestroy unsubscribes from.
        String sharePath = String.format("gateway/subDev/%s", virtualId);
        MqttManager.getInstance().subscribe(
                sharePath,
                new MessageListener() {
                    final List<DeviceBean> subDevices = new ArrayList<>();

                    @Override
                    public void onSubscribed() {
                        // The search screen opens only once the subscription is confirmed, not
                        // when subscribe is called.
                        navigateTo(R.id.action_deviceDetailsFrag_to_searchDeviceFrag);
                    }

                    @Override
                    public void onResponse(String topic, String message) {
                        // Each message must be JSON for a single DeviceBean; every parsed device
                        // is kept in subDevices and set on SearchDeviceVM's deviceLiveData,
                        // replacing its previous value.
                        DeviceBean deviceBean = new Gson().fromJson(message, DeviceBean.class);
                        subDevices.add(deviceBean);
                        SearchDeviceVM viewModel = getViewModel(SearchDeviceVM.class);
                        viewModel.deviceLiveData.setValue(deviceBean);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e(tag, "onFailure: " + message);
                    }
                }
        );
    }

    @Override
    public void onChanged(Object o) {
        // Values posted to refreshHomeAction are cast to String, so any other type there would
        // throw ClassCastException.
        viewBinding.name.setText((String) o);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ResultStore.getInstance().getResult(ActionConstants.refreshHomeAction).removeObserver(this);
        // Rebuilt from the arguments that decodeArguments has already decoded, so it matches the
        // path subscribeSubDevices used.
        String sharePath = String.format("gateway/subDev/%s", requireArguments().getString(virtualIdKey));
        MqttManager.getInstance().unsubscribeWithListener(sharePath, null);
        removeViewModel(SearchDeviceVM.class);
        // Runs last, and posts the cancel only if switchListener succeeded during this fragment's
        // life.
        notifyGatewayCancel();
    }
}
