/*
 * Hosts a single-device search screen inside an extra FrameLayout, and lets the user move on to
 * the full search screen with the same arguments. On view setup it posts true to the shared
 * "delete_searched_devices" result and listens on the activity for "closeDeviceSearch" to stop
 * searching. Navigation waits until the loading dialog finishes dismissing. Searching stops on
 * that result and on destroy.
 */
package com.dravonor.home.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import com.google.gson.Gson;
import com.normebex.baselib.InstanceFactory;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.home.GatewayBean;
import com.dravonor.common.bean.share.ApiResult;
import com.dravonor.common.livedata.ResultStore;
import com.dravonor.common.widget.LoadingDialog;
import com.dravonor.home.R;
import com.dravonor.home.databinding.FragSingleDeviceSearchBinding;
import com.dravonor.home.udp.UdpCall;
import com.dravonor.home.vm.DeviceEditVM;
import com.dravonor.home.vm.GatewayListViewModel;
import com.dravonor.home.vm.SearchDeviceVM;

import java.util.ArrayList;
import java.util.List;

public class SingleSearchDeviceFrag extends BaseFragment<PlaceholderViewModel, FragSingleDeviceSearchBinding> {

    private SearchDeviceVM searchDeviceVM;
    private GatewayListViewModel gatewayListViewModel;
    private DeviceEditVM deviceEditVM;
    private UdpCall udpCall;
    /**
     * A gateway id whose notify may still be active. nameListener clears it, and stopSearch
     * cancels the notify only while it is set.
     */
    private String pendingVirtualId;
    private Handler timeoutHandler;
    private LoadingDialog loadingDialog;

    private final List<GatewayBean> foundGateways = new ArrayList<>();
    /**
     * Kept so onCreateView can reparent the base class's view into the wrapper.
     */
    private View contentView;

    private void setupTitleBar() {
        viewBinding.titleBar.setTitleWeight(Typeface.BOLD);
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
    }

    /**
     * Calls the base navigation directly, so the loading-dialog check in the override does not run
     * again from the dismiss callback.
     */
    private void navigateAfterPopup(int destinationId, Bundle args, NavOptions options) {
        super.navigateWithOptions(destinationId, args, options);
    }

    /**
     * The cancel runs only when a virtual id is pending, and the UDP stop only when a call exists.
     */
    private void stopSearch() {
        if (!TextUtils.isEmpty(pendingVirtualId)) {
            deviceEditVM.cancelGatewayNotify(pendingVirtualId);
        }
        if (udpCall != null) {
            udpCall.stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchDeviceVM = getViewModel(SearchDeviceVM.class);
        gatewayListViewModel = getViewModel(GatewayListViewModel.class);
        // Made in onCreate so onStop and navigateWithOptions can check isShow.
        loadingDialog = new LoadingDialog(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is wrapped in a full-size FrameLayout, and that wrapper is what the
        // fragment returns.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout bridgeLayout = new FrameLayout(requireContext());
        bridgeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (contentView != null) {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeAllViews();
            }
            contentView.setVisibility(View.VISIBLE);
            bridgeLayout.addView(contentView);
        }
        // If the base class returns null, an empty full-size layout is shown.
        return bridgeLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViewModel(searchDeviceVM);
        clearViewModel(gatewayListViewModel);
        stopSearch();
        ResultStore.getInstance().removeLiveData("addGatewayManually");
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop means the dialog does not stay up while the screen is hidden.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void navigateWithOptions(int destinationId, Bundle args, NavOptions options) {
        // While loadingDialog.isShow() is true, navigation is passed to dismissWith as a callback instead of
        // running now. Otherwise it runs at once.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismissWith(() -> navigateAfterPopup(destinationId, args, options));
        } else {
            super.navigateWithOptions(destinationId, args, options);
        }
    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        setupTitleBar();
        // Posts true to the shared "delete_searched_devices" result for whichever screen observes
        // it.
        ResultStore.getInstance().getResult("delete_searched_devices").setValue(true);
        // Created here rather than in onCreate, so stopSearch in onDestroy relies on initView
        // having run whenever pendingVirtualId is set.
        deviceEditVM = new ViewModelProvider(this, new InstanceFactory())
                .get(DeviceEditVM.class);

        viewBinding.resetButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                NavOptions options = new NavOptions.Builder()
                        .setExitAnim(R.anim.slide_out_anim)
                        .setEnterAnim(R.anim.slide_enter_anim)
                        .setPopExitAnim(R.anim.pop_out_anim)
                        .setPopEnterAnim(R.anim.pop_enter_anim)
                        .build();
                // Opens the full search screen with this screen's own arguments, so the same
                // GwVirtualId and ProductId apply there.
                SingleSearchDeviceFrag.this.navigateWithOptions(
                        R.id.searchDeviceFrag, requireArguments(), options);
            }
        });

        deviceEditVM.nameListener.observe(this, new Observer<ApiResult<Object>>() {
            @Override
            public void onChanged(ApiResult<Object> objectApiResult) {
                pendingVirtualId = null;
            }
        });

        Gson gson = new Gson();
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // a "closeDeviceSearch" result stops the search only while this fragment is started.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(
                "closeDeviceSearch", this, new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        stopSearch();
                    }
                });
    }
}
