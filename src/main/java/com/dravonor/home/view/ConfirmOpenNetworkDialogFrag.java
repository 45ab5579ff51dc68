/*
 * Shows a confirmation dialog for starting to add a child device under a gateway. The dialog
 * layout is inflated into a centred LinearLayout wrapper. The confirm button opens the
 * single-device search page with the gateway virtual id and product id taken from the arguments.
 * The close button records the gateway id and asks the bootstrap service to close the add-child
 * dialog. When the fragment is later destroyed, that recorded id is published as a fragment result
 * so listeners can learn the add was cancelled. setupActions looks its buttons up inside
 * rootLayout, so it depends on onCreateView having built that view first.
 */
package com.dravonor.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavOptions;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.PlaceholderViewBinding;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.service.AppServices;
import com.dravonor.home.R;
import com.dravonor.home.vm.DeviceEditVM;

public class ConfirmOpenNetworkDialogFrag extends BaseFragment<DeviceEditVM, PlaceholderViewBinding> {

    /**
     * Built once and reused, so repeated onCreateView calls return the same dialog view with its
     * listeners already attached.
     */
    private View rootLayout;
    /**
     * Set only by the close button. A non-empty value is the signal for onDestroy to publish the
     * cancel result.
     */
    private String cancelledGatewayId;

    /**
     * Stores the ids under "virtualId" and "productId", which setupActions reads back through
     * requireArguments. Creating the fragment any other way makes that call throw
     * IllegalStateException.
     */
    public static ConfirmOpenNetworkDialogFrag newInstance(String virtualId, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("virtualId", virtualId);
        bundle.putString("productId", productId);

        ConfirmOpenNetworkDialogFrag frag = new ConfirmOpenNetworkDialogFrag();
        frag.setArguments(bundle);

        return frag;
    }

    /**
     * The destination reads the capitalised keys "GwVirtualId" and "ProductId", unlike this
     * fragment's own argument keys.
     */
    private void navigateToSearchDevice(String gwVirtualId, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("GwVirtualId", gwVirtualId);
        bundle.putString("ProductId", productId);

        NavOptions navOptions = new NavOptions.Builder()
                .setExitAnim(R.anim.slide_out_anim)
                .setEnterAnim(R.anim.slide_enter_anim)
                .setPopExitAnim(R.anim.pop_out_anim)
                .setPopEnterAnim(R.anim.pop_enter_anim)
                .build();

        this.navigateWithOptions(R.id.singlesearchdevicefrag, bundle, navOptions);
    }

    private void setupActions() {
        String virtualId = requireArguments().getString("virtualId");
        String productId = requireArguments().getString("productId");
        AppServices.getHouseService().getCurrentHouseId();

        final ThrottledClickListener startNetworkBtnClickListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // 跳转独立搜索页面
                navigateToSearchDevice(virtualId, productId);
            }
        };

        final ThrottledClickListener cancelBtnClickListener = new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                // Recorded before the dialog is closed so that onDestroy can report which gateway
                // was cancelled.
                cancelledGatewayId = virtualId;
                AppServices.getBootstrapService().closeAddChildDialog("true");
            }
        };
        // 弹窗的"开始添加"/关闭按钮 (dialog_child_device_network)
        rootLayout.findViewById(R.id.confirm_button).setOnClickListener(startNetworkBtnClickListener);
        rootLayout.findViewById(R.id.close).setOnClickListener(cancelBtnClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second call the existing wrapper is returned as is, so the layout is not inflated
        // twice.
        if (rootLayout == null) {
            rootLayout = new LinearLayout(requireContext());
            ((LinearLayout)rootLayout).setGravity(Gravity.CENTER);
            // attachToRoot is true, so the inflated layout becomes a child of the centring
            // wrapper, and the wrapper is what gets returned.
            inflater.inflate(R.layout.dialog_child_device_network, (LinearLayout) rootLayout, true);
        }
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving through the confirm button, or any other path that never set the id, publishes
        // nothing.
        if (TextUtils.isEmpty(cancelledGatewayId)) return;;
        Bundle bundle = new Bundle();
        bundle.putString("gwVirtualId", cancelledGatewayId);
        // The result goes to the activity's fragment manager under "gatewayCancelNotify", carrying
        // the id as "gwVirtualId", so any fragment listening there receives it.
        requireActivity().getSupportFragmentManager().setFragmentResult("gatewayCancelNotify", bundle);
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupActions();
    }
}
