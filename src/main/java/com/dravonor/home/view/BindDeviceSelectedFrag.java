/*
 * Drives the last step of adding devices: the arguments carry gateways and child devices, which
 * are shown in two lists. Gateways are added one at a time. A row click queues the gateway, a pool
 * thread takes it from pendingGateways, and the main-thread handler starts a UDP connect to the
 * gateway's IP; a matching reply leads to a house-bind request on the view model, whose result
 * marks the row added or failed. Progress per gateway lives in gatewayStatuses and is drawn by the
 * gateway adapter, while currentGateway and currentPosition mark the single add in flight. Child
 * devices start selected and can be toggled; the complete button deletes deselected ones on the
 * server before passing selected devices and added gateways to the room selection page.
 */
package com.dravonor.home.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.bean.response.home.DeviceStatusBean;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.ThreadPoolManager;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.home.R;
import com.dravonor.home.databinding.BindDeviceSelectedBinding;
import com.dravonor.home.databinding.BindDeviceSelectedItemBinding;
import com.dravonor.home.udp.ResultCallback;
import com.dravonor.home.udp.UdpCall;
import com.dravonor.home.vm.BindDeviceSelectedVM;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class BindDeviceSelectedFrag extends BaseFragment<BindDeviceSelectedVM, BindDeviceSelectedBinding> {

    /**
     * Status codes stored in gatewayStatuses; bindData maps adding, connecting and binding to 30,
     * 60 and 100 percent progress, added to a grey label and failed to a red label with the
     * progress hidden.
     */
    private final String statusAdding = "1";
    private final String statusConnecting = "2";
    private final String statusBinding = "3";
    private final String statusAdded = "0";
    private final String statusFailed = "-1";

    /**
     * Handle of the running UDP connect, kept so cancelUdpCall can stop it after a matching reply
     * or when the fragment is destroyed.
     */
    private UdpCall udpCall;
    /**
     * Created unshown in setupRecyclerViews and replaced by a shown instance when deselected
     * devices are deleted; the observers dismiss whichever instance is current.
     */
    private LoadingDialog loadingDialog;
    // 使用一个线程安全的队列来保存待处理的网关
    private final LinkedBlockingQueue<GatewayBean> pendingGateways = new LinkedBlockingQueue<>(50);

    /**
     * Gateways from the arguments, in display order; row indexes for notifyItemChanged come from
     * indexOf on this list.
     */
    private final List<GatewayBean> gatewayList = new ArrayList<>();
    /**
     * Gateways whose bind succeeded; they disable their row's add button and are passed on
     * together with the selected devices.
     */
    private final List<GatewayBean> addedGateways = new ArrayList<>();
    /**
     * Gateways reset after a failure; bindData hides the add button for them when they have no
     * status entry.
     */
    private final List<GatewayBean> skippedGateways = new ArrayList<>();
    // 用于跟踪当前正在添加的网关
    private GatewayBean currentGateway = null;

    /**
     * Status per gateway, keyed by the bean itself; a missing entry means the gateway has not been
     * started, so its row shows the add button.
     */
    private final Map<GatewayBean, String> gatewayStatuses = new HashMap<>();

    /**
     * Child devices from the arguments, backing the second list; selectedDevices starts as a copy
     * and changes as rows are toggled, and any child missing from it is deleted on confirm.
     */
    private final List<DeviceBean> childDevices = new ArrayList<>();
    private final List<DeviceBean> selectedDevices = new ArrayList<>();

    private boolean workerStarted = false;
    /**
     * Adapter position of the gateway being added, or -1 when none is; while it is 0 or more, a
     * click on another row only shows a toast naming that gateway.
     */
    private int currentPosition = -1;

    /**
     * Built with no looper argument, so it posts to the thread that constructs the fragment;
     * status updates and the UDP start reach it from the pool thread and the UDP callbacks.
     */
    private final Handler handler = new Handler();

    private DeviceEditVM deviceEditVM;

    /**
     * Marks the current gateway failed and skipped, refreshes its row and frees currentGateway;
     * used on UDP error, timeout, a negative device status and a failed bind. The failed row
     * clears currentPosition when it is rebound, which lets the user start another gateway.
     */
    private void resetCurrentGateway() {
        skippedGateways.add(currentGateway);
        gatewayStatuses.put(currentGateway, statusFailed);
        RecyclerView.Adapter adapter = viewBinding.gatewayList.getAdapter();
        if (adapter != null && currentGateway != null) {
            int index = gatewayList.indexOf(currentGateway);
            adapter.notifyItemChanged(index);
        }
        currentGateway = null;
    }

    // 启动工作线程
    private void startWorker() {
        // Each task handles one gateway: processNextGateway blocks on take() until a row click
        // queues one, then returns.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            public void run() {
                try {
                    processNextGateway();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void cancelUdpCall() {
        if (udpCall != null) udpCall.stop();
    }

    /**
     * Runs on a pool thread. Takes the next queued gateway as currentGateway and builds its key
     * from product id and device name, e.g. "P1" and "gw01" give "P1gw01", which startUdpCall
     * later matches against the reply.
     */
    private void processNextGateway() throws InterruptedException {
        currentGateway = pendingGateways.take();
        final String deviceKey = currentGateway.getProductId() + currentGateway.getDeviceName();
        // A gateway that needs authorization is not connected: the confirm action stores the
        // current time under the key in preferences and marks the row failed.
        if (currentGateway.getRequiresAuthorizationNetwork()) {
            DialogUtils.showMessageConfirmDialog(requireContext(), getString(R.string.binding_can_only_be_done_after_unbinding_tip), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    PreferenceUtils.getInstance().putLong(deviceKey, System.currentTimeMillis());
                    setGatewayStatus(statusFailed);
                }
            }, null);
            return;
        }
        // The posted update reads currentGateway when it runs on the handler thread, not when it
        // is posted.
        setGatewayStatus(statusAdding);
        // Values from the gateway bean, sent to its IP by startUdpCall under these keys.
        Map<String, String> params = new HashMap<>();
        params.put("productId", currentGateway.getProductId());
        params.put("deviceName", currentGateway.getDeviceName());
        params.put("deviceToken", currentGateway.getDeviceToken());
        params.put("http", currentGateway.getHttp());
        params.put("MQTT", currentGateway.getMqtt());
        //加入本地做比较，避免回调函数提前执行
        final LinkedBlockingQueue<Boolean> queue = new LinkedBlockingQueue<>();
        // The UDP call is started on the handler thread rather than this pool thread, and gets the
        // queue that pairs its success and completion callbacks.
        handler.post(() -> startUdpCall(params, queue, deviceKey));
    }

    @Override
    protected void popBack() {

        // Only the cancel button, relabelled as quitting, leaves: it shows loading on the shared
        // edit view model, returns to the main page and posts the closeDeviceSearch result. The
        // confirm button, relabelled as keep adding, has no listener and just closes the dialog.
        DialogUtils.showConfirmDialogWithSetter(requireContext(), null, new OnCancelListener() {
            @Override
            public void onCancel() {
                deviceEditVM.loadingLiveData.setValue(true);
                AppServices.getProcessService().backToMain(null);
                requireActivity().getSupportFragmentManager().setFragmentResult("closeDeviceSearch", new Bundle());
            }
        }, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog dialog) {
                dialog.getTitleTextView().setText(R.string.device_being_added_and_want_exit);
                dialog.getContentTextView().setText(R.string.exit_device_add_prompt);
                dialog.getConfirmTextView().setText(R.string.button_keep_adding);
                dialog.getCancelTextView().setText(R.string.button_still_quit);
            }
        });
    }

    @Override
    protected void initView(@NonNull View contentView, @Nullable Bundle bundle) {
        // The adapters must exist before loadDataAndObserve fills the lists, because it only
        // notifies adapters and preselects devices when the adapters are set.
        setupRecyclerViews();
        loadDataAndObserve();
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        viewBinding.titleBar.setTitleWeight(1);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
        viewBinding.titleBar.setCompleteTextColor(ContextCompat.getColor(requireContext(), R.color.color_00D8C3));
        viewBinding.titleBar.setLeftViewClickListener(v -> popBack());
        // Deselected child devices are collected by virtual id; with none, the selection goes
        // straight to the room page, otherwise the server deletes them first and resultListener
        // continues the flow.
        viewBinding.titleBar.setRightButtonClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                List<String> virtualIds = new ArrayList<>();
                for (DeviceBean device : childDevices) {
                    if (!selectedDevices.contains(device)) {
                        virtualIds.add(device.getVirtualId());
                    }
                }
                if (virtualIds.isEmpty()) {
                    // Selected child devices come first, then added gateways, under the same
                    // argument key this page reads.
                    ArrayList<Parcelable> selectedDevicesArrayList = new ArrayList<>();
                    selectedDevicesArrayList.addAll(selectedDevices);
                    selectedDevicesArrayList.addAll(addedGateways);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selectedChildDevices", selectedDevicesArrayList);
                    navigateWithOptions(R.id.allDeviceRoomSelectedFrag, bundle, NavigationUtils.buildSlideNavOptions());
                } else {
                    loadingDialog = new LoadingDialog(requireContext()).show();
                    // The ids go to the server as one JSON array string, e.g. ["a","b"].
                    String params = new Gson().toJson(virtualIds);
                    int houseId = AppServices.getHouseService().getCurrentHouseId();
                    viewModel.deleteDeselectedDevices(houseId, params);
                }
            }
        });
    }

    /**
     * 从参数中读取已选设备，并订阅绑定结果
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadDataAndObserve() {
        deviceEditVM = getViewModel(DeviceEditVM.class);
        // 初始化设备列表
        for (Parcelable item : requireArguments().getParcelableArrayList("selectedChildDevices")) {
            if (item instanceof GatewayBean) gatewayList.add((GatewayBean) item);
            else if (item instanceof DeviceBean) childDevices.add((DeviceBean) item);
        }
        if (gatewayList.isEmpty()) {
            viewBinding.gatewayListTitle.setVisibility(View.GONE);
        }
        if (childDevices.isEmpty()) {
            viewBinding.deviceListTitle.setVisibility(View.GONE);
        }
        RecyclerView.Adapter gatewayListAdapter = viewBinding.gatewayList.getAdapter();
        if (gatewayListAdapter != null) {
            gatewayListAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter deviceListAdapter = viewBinding.deviceList.getAdapter();
        if (deviceListAdapter != null) {
            // All child devices start selected.
            selectedDevices.addAll(childDevices);
            deviceListAdapter.notifyDataSetChanged();
        }
        updateConfirmButton();
        // Result of bindHouseDevice for the current gateway.
        viewModel.deviceListener.observe(this, new ChangeObserver<DeviceBean>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                currentPosition = -1;
                // Error code 10004 gets its own notice instead of the default failure handling,
                // and the gateway is reset only after the user confirms that notice.
                if ("10004".equals(errCode)) {
                    loadingDialog.dismiss();
                    DialogUtils.showOrdinaryMemberNotice(requireContext(), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            resetCurrentGateway();
                        }
                    });
                } else {
                    super.onFail(errCode, errMsg);
                    resetCurrentGateway();
                }
            }

            @Override
            public void onSuccess(DeviceBean device) {
                // The row first shows binding at full progress; 100 ms later it switches to added.
                setGatewayStatus(statusBinding);
                handler.postDelayed(() -> addDeviceToGateway(device), 100);
            }

            // Records the gateway as added, stores the device's virtual id on it and refreshes the
            // row, which disables its add button; freeing currentPosition lets the next gateway be
            // started.
            private void addDeviceToGateway(DeviceBean device) {
                currentPosition = -1;
                gatewayStatuses.put(currentGateway, statusAdded);
                addedGateways.add(currentGateway);
                updateConfirmButton();
                RecyclerView.Adapter adapter = viewBinding.gatewayList.getAdapter();
                if (adapter != null && currentGateway != null) {
                    int index = gatewayList.indexOf(currentGateway);
                    currentGateway.setGwVirtualId(device.getVirtualId());
                    adapter.notifyItemChanged(index);
                }
            }
        });

        // Result of deleting the deselected devices.
        viewModel.resultListener.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Navigation waits until the loading dialog has been shown for its minimum time.
                loadingDialog.runAfterMinDuration(() -> proceedWithSelection());
            }

            private void proceedWithSelection() {
                // If every child was deselected and no gateway was added, nothing is left to place
                // in rooms, so the flow returns to the main page.
                if (selectedDevices.isEmpty() && addedGateways.isEmpty()) {
                    AppServices.getProcessService().backToMain(null);
                } else {
                    ArrayList<Parcelable> selectedDevicesArrayList = new ArrayList<>();
                    selectedDevicesArrayList.addAll(selectedDevices);
                    selectedDevicesArrayList.addAll(addedGateways);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selectedChildDevices", selectedDevicesArrayList);
                    navigateWithOptions(R.id.allDeviceRoomSelectedFrag, bundle, NavigationUtils.buildSlideNavOptions());
                }
            }
        });
    }

    private void setupRecyclerViews() {
        setupTitleBar();
        loadingDialog = new LoadingDialog(requireActivity());
        // Both lists share one item layout; gateway rows swap the add button for a progress area
        // during an add and show the outcome in the label.
        BasicAdapter<GatewayBean, BindDeviceSelectedItemBinding> gatewayListAdapter = new BasicAdapter<GatewayBean, BindDeviceSelectedItemBinding>(gatewayList) {
            @Override
            protected BindDeviceSelectedItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return BindDeviceSelectedItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(GatewayBean item, ViewHolder<BindDeviceSelectedItemBinding> holder) {
                Glide.with(requireContext()).load(item.getDeviceIcon()).into(holder.binding.deviceIcon);
                holder.binding.progressBar.setProgressFormatter(null);
                holder.binding.deviceName.setText(item.getNickname());
                // Added gateways keep their add button unclickable, so they cannot be queued
                // twice.
                boolean enable = !addedGateways.contains(item);
                String status = gatewayStatuses.get(item);
                holder.binding.addLabel.setText("待添加");
                // Any status means the gateway has been started, so the add button gives way to
                // the progress area.
                if (!TextUtils.isEmpty(status)) {
                    holder.binding.addDeviceContainer.setVisibility(View.GONE);
                    holder.binding.progressContainer.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(statusAdded, status)) {
                        holder.binding.addLabel.setText("已添加");
                        holder.binding.addLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
                        holder.binding.progressContainer.setVisibility(View.GONE);
                    } else if (TextUtils.equals(statusFailed, status)) {
                        // A failed row frees the single add slot when it holds that slot, so
                        // another gateway can be started.
                        if (currentPosition == gatewayList.indexOf(item)) currentPosition = -1;
                        holder.binding.addLabel.setText("添加失败");
                        holder.binding.addLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_DC3E3D));
                        holder.binding.progressContainer.setVisibility(View.GONE);
                        holder.binding.progressBar.setProgress(100);
                    } else if (TextUtils.equals(statusAdding, status)) {
                        holder.binding.addLabel.setText("正在添加");
                        holder.binding.progressBar.setProgress(30);
                    } else if (TextUtils.equals(statusConnecting, status)) {
                        holder.binding.addLabel.setText("正在添加");
                        holder.binding.progressBar.setProgress(60);
                    } else if (TextUtils.equals(statusBinding, status)) {
                        holder.binding.addLabel.setText("正在添加");
                        holder.binding.progressBar.setProgress(100);
                    }
                }else {
                    holder.binding.addDeviceContainer.setVisibility(View.VISIBLE);
                    holder.binding.addDevice.setImageResource(R.drawable.ic_gateway_add_device);
                    holder.binding.progressContainer.setVisibility(View.GONE);
                    if (skippedGateways.contains(item)) {
                        holder.binding.addDeviceContainer.setVisibility(View.GONE);
                    }
                }
                holder.binding.addDeviceContainer.setClickable(enable);
                holder.binding.addDeviceContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One gateway is added at a time; the toast names the one in progress.
                        if (currentPosition >= 0) {
                            ToastUtils.showToast("正在添加网关\"" + gatewayList.get(currentPosition).getNickname() + "\"");
                        } else {
                            // Claims the add slot before queueing, so further clicks are refused
                            // until the add ends as added or failed.
                            currentPosition = holder.getBindingAdapterPosition();
                            holder.binding.progressContainer.setVisibility(View.VISIBLE);
                            holder.binding.addDeviceContainer.setVisibility(View.GONE);
                            Log.e(tag, "tests: " + item.getIp());
                            if (!workerStarted) {
                                startWorker();
                            }
                            try {
                                // put blocks if the queue already holds 50 gateways.
                                pendingGateways.put(item);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        };

        BasicAdapter<DeviceBean, BindDeviceSelectedItemBinding> deviceListAdapter = new BasicAdapter<DeviceBean, BindDeviceSelectedItemBinding>(childDevices) {
            @Override
            protected BindDeviceSelectedItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return BindDeviceSelectedItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindData(DeviceBean item, ViewHolder<BindDeviceSelectedItemBinding> holder) {
                Glide.with(requireContext()).load(item.getDeviceIcon()).into(holder.binding.deviceIcon);
                holder.binding.deviceName.setText(item.getNickname());
                // isSelected is captured at bind time; the click flips the selection and rebinds
                // the row through notifyItemChanged, which captures the new value.
                boolean isSelected = selectedDevices.contains(item);
                holder.binding.addDeviceContainer.setOnClickListener(v -> {
                    if (isSelected) {
                        selectedDevices.remove(item);
                    } else {
                        selectedDevices.add(item);
                    }
                    updateConfirmButton();
                    notifyItemChanged(childDevices.indexOf(item));
                });
                holder.binding.addDevice.setImageResource(isSelected ? R.drawable.ic_check : R.drawable.ic_uncheck);
            }
        };
        //配置第一个列表的分隔条
        GridDivider itemDecoration = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10.0F), true)
                .setColor(Color.TRANSPARENT); // 设置分隔条颜色;
        // With no item animator, per-row status refreshes redraw in place without change
        // animations.
        viewBinding.gatewayList.setItemAnimator(null);
        viewBinding.gatewayList.addItemDecoration(itemDecoration);
        viewBinding.gatewayList.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.gatewayList.setAdapter(gatewayListAdapter);
        //配置第二个列表的分隔条
        GridDivider deviceListDivider = new GridDivider(1, DensityUtils.dp2px(requireContext(), 10.0F), true)
                .setColor(Color.TRANSPARENT); // 设置分隔条颜色;
        viewBinding.deviceList.addItemDecoration(deviceListDivider);
        viewBinding.deviceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.deviceList.setAdapter(deviceListAdapter);
    }

    /**
     * finishQueue carries one value per reply from onSuccess to onCompleted: true when the reply's
     * product key and device name match key, false when they do not or the gateway was already
     * reset.
     */
    private void startUdpCall(Map<String, String> params, final LinkedBlockingQueue<Boolean> finishQueue, final String key) {
        udpCall = UdpCall.connectDevice(getLifecycle(), currentGateway.getIp(), params, new ResultCallback<DeviceStatusBean>() {
            @Override
            public void onSuccess(DeviceStatusBean bean, String mac) {
                try {
                    if (currentGateway == null) {
                        finishQueue.put(false);
                        return;
                    }
                    // A reply from another device, e.g. "P2gw07" against the key "P1gw01", is
                    // ignored.
                    final String connectKey = bean.getProductKey() + bean.getDeviceName();
                    if (!TextUtils.equals(key, connectKey)) {
                        finishQueue.put(false);
                        return;
                    }
                    finishQueue.put(true);
                    // The matching gateway reported a false status, so the add fails without a
                    // bind request.
                    if (!bean.isStatus()) {
                        resetCurrentGateway();
                        return;
                    }
                    // A good reply moves the row to connecting and asks the server to bind the
                    // gateway to the current house; deviceListener handles the result.
                    setGatewayStatus(statusConnecting);
                    int houseId = AppServices.getHouseService().getCurrentHouseId();
                    viewModel.bindHouseDevice(houseId, currentGateway.getDeviceName(), currentGateway.getProductId());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted(boolean hasSuccess) {
                try {
                    // take() waits for onSuccess to put its value, so the call is stopped only
                    // once a matching reply has been seen; without success it is left to end on
                    // its own.
                    if (hasSuccess && finishQueue.take()) {
                        cancelUdpCall();
                    }
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error and a missing reply both count as a failed add.
                resetCurrentGateway();
            }

            @Override
            public void onTimeout() {
                resetCurrentGateway();
            }
        });
    }

    /**
     * The complete button shows whenever at least one child is selected or one gateway added;
     * INVISIBLE keeps its space in the title bar.
     */
    private void updateConfirmButton() {
        int i = selectedDevices.size() + addedGateways.size();
        viewBinding.titleBar.getViewBinding().tvComplete.setVisibility(i > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setGatewayStatus(String status) {
        // Posting lets this be called from the pool thread and UDP callbacks; if the gateway was
        // reset before the post runs, nothing changes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentGateway != null) {
                    gatewayStatuses.put(currentGateway, status);
                    RecyclerView.Adapter adapter = viewBinding.gatewayList.getAdapter();
                    if (adapter != null) {
                        int index = gatewayList.indexOf(currentGateway);
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the UDP call and drops pending posts, including the delayed switch to added, so
        // none of them touch the view after destruction.
        cancelUdpCall();
        handler.removeCallbacksAndMessages(null);
    }
}
