/*
 * Searches the local network for a gateway over UDP, tied to the fragment's lifecycle. The first
 * device reported by a discovery run navigates to the gateway list. Every device reported is
 * handed to GatewayListViewModel.loadGateway, later ones after a 300 ms delay. If a run times out
 * before any device is found, a dialog offers to rescan, which starts a new discovery with a fresh
 * callback, or to stop and leave. deviceFound lives on the fragment and so carries across rescans,
 * while handled and the dialog builder belong to each callback.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavAction;
import androidx.navigation.NavOptions;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.lxj.xpopup.XPopup;
import com.dravonor.common.bean.response.home.DeviceInfoBean;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragConnectGatewayBinding;
import com.dravonor.home.udp.ResultCallback;
import com.dravonor.home.udp.ResultHelper;
import com.dravonor.home.udp.UdpCall;
import com.dravonor.home.vm.GatewayListViewModel;

import java.util.Objects;

public class ConnectFrag extends BaseFragment<PlaceholderViewModel, FragConnectGatewayBinding> {

    /**
     * Fragment-level, so once any run finds a device, the timeout of this run and of any later run
     * shows no dialog.
     */
    private boolean deviceFound = false;
    /**
     * Replaced on every startUdpDiscovery call. stopScanAndExit stops whichever call is current.
     */
    private UdpCall udpCall;
    private GatewayListViewModel gatewayListViewModel;

    /**
     * Each call builds a new callback object, so handled starts false again and a new dialog
     * builder is made for that run.
     */
    private void startUdpDiscovery() {
        udpCall = UdpCall.discover(this.getLifecycle(), new ResultCallback<DeviceInfoBean>() {

            // Per callback: false until the first onSuccess of this run has navigated.
            private boolean handled = false;
            {
                // Runs when the callback is constructed, so requireContext is evaluated then and
                // needs the fragment attached. The field declared below has no initializer, so
                // this value is kept.
                notFoundDialog = new XPopup.Builder(requireContext()).dismissOnTouchOutside(false);
            }
            private XPopup.Builder notFoundDialog;

            private void rescanGateways() {
                // Drops this run's builder. The new callback created by startUdpDiscovery builds
                // its own.
                notFoundDialog = null;
                startUdpDiscovery();
            }

            private void stopScanAndExit() {
                // The scan is stopped before popping so it does not keep running while the screen
                // closes.
                if (udpCall != null) udpCall.stop();
                popBack();
            }

            // Setting deviceFound first means a timeout arriving after a result shows no dialog.
            // Then the device name, product key and type are passed on to loadGateway.
            private void onDeviceResolved(DeviceInfoBean deviceInfo) {
                deviceFound = true;

                DeviceInfoBean.DeviceSummary device = deviceInfo.getDevice();
                gatewayListViewModel.loadGateway(device.getDeviceName(), device.getProductKey(), deviceInfo.getType());
            }

            private void onDeviceDelayed(DeviceInfoBean deviceInfo) {
                onDeviceResolved(deviceInfo);
            }

            @Override
            public void onTimeout() {
                if (deviceFound) return;
                gatewayListViewModel.booleanLiveData.setValue(true);
                // Arguments follow XPopup's asConfirm order: title, content, cancel label, confirm
                // label, then the confirm action (rescan) and the cancel action (stop and exit).
                // false keeps the cancel button visible and 0 selects the default layout.
                notFoundDialog
                        .asConfirm(
                                getString(R.string.gateway_not_found_to_connected),
                                getString(R.string.rescan),
                                getString(R.string.button_cancel),
                                getString(R.string.button_ok),
                                () -> rescanGateways(),
                                () -> stopScanAndExit(),
                                false,
                                0
                        )
                        .show();
            }

            @Override
            public void onCompleted(boolean success) {
                ResultHelper.handleResult(this, success);
            }

            @Override
            public void onSuccess(DeviceInfoBean result, String code) {
                if (!handled) {
                    // requireNonNull throws if the controller has no current destination. A
                    // destination without this action yields null, and navigation is then skipped
                    // while the device is still loaded.
                    NavAction navAction = Objects.requireNonNull(getNavController().getCurrentDestination())
                            .getAction(R.id.action_connectFrag_to_gatewayListFrag);

                    NavOptions navOptions = new NavOptions.Builder()
                            .setExitAnim(com.normebex.baselib.R.anim.slide_out_anim)
                            .setEnterAnim(com.normebex.baselib.R.anim.slide_enter_anim)
                            .setPopExitAnim(com.normebex.baselib.R.anim.pop_out_anim)
                            .setPopEnterAnim(com.normebex.baselib.R.anim.pop_enter_anim)
                            .build();
                    // 跳转页面
                    if (navAction != null) {
                        navigateWithOptions(navAction.getDestinationId(), null, navOptions);
                    }
                    // Marked before loading, so any further result in this run takes the delayed
                    // path below.
                    handled = true;
                    onDeviceResolved(result);
                    return;
                }

                // Later results are re-posted 300 ms later on the current looper and then loaded
                // exactly like the first. For example, if two gateways answer, the first navigates
                // and loads at once, and the second loads 300 ms later.
                CommonUtils.postDelayedOnCurrentLooper(() -> onDeviceDelayed(result), 300);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(tag, "出现错误: ", throwable);
            }
        });
    }

    @Override
    protected void popBack() {
        // Pops up to and including configureNetworkFrag, so closing here also leaves the network
        // configuration page.
        getNavController().popBackStack(R.id.configureNetworkFrag, true);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Rounds the container corners by 10 dp, converted to pixels for this device.
        ViewBackgroundUtils.setBackgroundCorner(viewBinding.rootContainer, DensityUtils.dp2px(requireContext(),10));
        viewBinding.tvCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                popBack();
            }
        });
        // Fetched before discovery starts because every callback path writes to this view model.
        gatewayListViewModel = getViewModel(GatewayListViewModel.class);
        startUdpDiscovery();
    }
}
