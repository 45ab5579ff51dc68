/*
 * Shows one chosen device's endpoints, grouped by what they are already used for, and lets the
 * user pick a free one. populateDevice parses the device from the "deviceData" JSON argument and
 * sorts its endpoints into four lists by beenUsedType. It then adds up to four sections to the
 * container, each a header view above a rounded group container. Only free function endpoints get
 * click handlers, and used ones are drawn dimmed. A pick is handed back as a fragment result on
 * the activity's fragment manager, and the back stack is then popped past the device picker.
 */
package com.dravonor.scene.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.util.FontUtils;
import com.normebex.baselib.view.BaseFragment;
import com.normebex.baselib.vm.PlaceholderViewModel;
import com.dravonor.common.bean.response.smart.DeviceInfo;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragMulticontrollerSettingBinding;
import com.dravonor.widget.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiControllerSettingFrag extends BaseFragment<PlaceholderViewModel, FragMulticontrollerSettingBinding> {

    /**
     * Only populateDevice sets this field; the endpoint click handlers read it when a row is
     * tapped.
     */
    private DeviceInfo device;

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        populateDevice();

        // The title styling is applied after populateDevice, which sets the title text from the
        // device nickname.
        viewBinding.titleBar.getViewBinding().tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        viewBinding.titleBar.getViewBinding().tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_dddddd));
    }

    /**
     * Builds one tappable row for a free endpoint, with bold 16sp text and 16dp of left padding.
     */
    private View createEndpointView(DeviceInfo.DeviceEndpoint endpoint) {
        Context context = requireContext();
        TextView textView = new TextView(context);
        textView.setText(endpoint.getEndpointName());
        // Each row is 50dp high.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 50f)));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_dddddd));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(DensityUtils.dp2px(context, 16f), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        FontUtils.setTypefaceByWeight(textView, Typeface.BOLD);
        textView.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The result goes through the activity's fragment manager, so a listener for the
                // "Skip_MultiController_Page" key must be registered on that same manager to
                // receive it.
                FragmentManager fragManager = requireActivity().getSupportFragmentManager();
                Bundle skipBundle = new Bundle();
                // The bundle carries the device's identity fields from device, plus the key and
                // name of the endpoint captured by this row.
                skipBundle.putString("virtualId", device.getVirtualId());
                skipBundle.putString("deviceName", device.getDeviceName());
                skipBundle.putString("deviceNickname", device.getNickname());
                skipBundle.putString("endpointKey", endpoint.getEndpointKey());
                skipBundle.putString("endpointNickname", endpoint.getEndpointName());
                fragManager.setFragmentResult("Skip_MultiController_Page", skipBundle);
                // Pops up to and including the device-picker destination, so this screen and the
                // room pages close together and control returns to the screen that opened the
                // picker.
                getNavController().popBackStack(R.id.multicontrollerdevicefragment, true);
            }
        });
        return textView;
    }

    /**
     * Builds a two-line entry for an endpoint already in use: a bold 16sp title above a grey 12sp
     * description, in a vertical layout 70dp high. It has no click listener, so it cannot be
     * chosen.
     */
    private View createDescriptionView(String desc, String title) {
        Context context = requireContext();
        LinearLayout mainView = new LinearLayout(requireContext());
        mainView.setOrientation(LinearLayout.VERTICAL);
        mainView.setGravity(Gravity.CENTER_VERTICAL);
        mainView.setPadding(DensityUtils.dp2px(context, 16f), 0, DensityUtils.dp2px(context, 16f), 0);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 70f)));

        TextView titText = new TextView(context);
        titText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titText.setTextColor(ContextCompat.getColor(context, R.color.color_dddddd));
        titText.setText(title);
        FontUtils.setTypefaceByWeight(titText, Typeface.BOLD);

        TextView descText = new TextView(context);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        descText.setText(desc);

        mainView.addView(titText);
        // A 4dp gap under the title.
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DensityUtils.dp2px(context, 4f);
        mainView.addView(descText, descParams);
        // Alpha 0.5 dims the title and the description together, the same value the device list
        // uses for unavailable rows.
        mainView.setAlpha(0.5f);
        return mainView;
    }

    /**
     * Builds the grey 12sp caption, 30dp high, that sits above each section.
     */
    private View createHeaderView(String text) {
        Context context = requireContext();
        TextView headerView = new TextView(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 30f));
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(DensityUtils.dp2px(context, 15f), 0, 0, 0);
        headerView.setLayoutParams(headerParams);
        headerView.setText(text);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        headerView.setBackgroundColor(Color.TRANSPARENT);
        return headerView;
    }

    private void populateDevice() {
        Bundle bundle = requireArguments();
        // Without this argument nothing is shown and device stays null.
        if (!bundle.containsKey("deviceData")){
            return;
        }
        String dataStr = bundle.getString("deviceData");
        // Gson returns null for a null or empty string, which the next check handles.
        device = new Gson().fromJson(dataStr, DeviceInfo.class);
        if (device == null){
            return;
        }
        List<DeviceInfo.DeviceEndpoint> endPoints = device.getEndpoints();
        List<DeviceInfo.DeviceEndpoint> funcEndpoints = new ArrayList<>();
        List<DeviceInfo.DeviceEndpoint> multiControlEndpoints = new ArrayList<>();
        List<DeviceInfo.DeviceEndpoint> sceneEndpoints = new ArrayList<>();
        List<DeviceInfo.DeviceEndpoint> automationEndpoints = new ArrayList<>();
        // Each endpoint lands in exactly one list. An empty or null beenUsedType means the
        // endpoint is free, and the three known types each get their own list. Any other value is
        // logged and left out of every section.
        for (DeviceInfo.DeviceEndpoint endpoint : endPoints){
            String canUsed = endpoint.getBeenUsedType();
            if (TextUtils.isEmpty(canUsed)){
                funcEndpoints.add(endpoint);
                continue;
            }
            if (TextUtils.equals(canUsed, "multiControl")){
                multiControlEndpoints.add(endpoint);
                continue;
            }
            if (TextUtils.equals(canUsed, "scene")){
                sceneEndpoints.add(endpoint);
                continue;
            }
            if (TextUtils.equals(canUsed, "automation")){
                automationEndpoints.add(endpoint);
                continue;
            }
            Log.e(tag, "数据参数出错 canUsed is " + canUsed);

        }
        // Sections are added in a fixed order: function buttons, multi-control group, one-click
        // execution, then automation. An empty list adds nothing.
        viewBinding.titleBar.setTitle(device.getNickname());
        addFuncSection(funcEndpoints);
        // Each used-endpoint section has the same shape: a header, then one description entry per
        // endpoint inside a group container.
        if (!multiControlEndpoints.isEmpty()) {
            // has_been_set takes one argument. The scene and automation labels are wrapped in
            // double quotes, while the multi-control label is not.
            String title = getString(R.string.has_been_set, getString(R.string.multi_control_group));
            viewBinding.container.addView(createHeaderView(title));
            ViewGroup container = createGroupContainer();
            for (DeviceInfo.DeviceEndpoint endpoint : multiControlEndpoints){
                // The bold upper line shows beenUsedDesc, and the smaller lower line shows the
                // endpoint name.
                container.addView(createDescriptionView(endpoint.getEndpointName(), endpoint.getBeenUsedDesc()));
            }
            viewBinding.container.addView(container);
        }

        if (!sceneEndpoints.isEmpty()){
            String title = getString(R.string.has_been_set, "\"" + getString(R.string.button_OneClick_execution) + "\"");
            viewBinding.container.addView(createHeaderView(title));
            ViewGroup container = createGroupContainer();
            for (DeviceInfo.DeviceEndpoint endpoint : sceneEndpoints){
                container.addView(createDescriptionView(endpoint.getEndpointName(), endpoint.getBeenUsedDesc()));
            }
            viewBinding.container.addView(container);
        }

        if (!automationEndpoints.isEmpty()){
            String title = getString(R.string.has_been_set, "\"" + getString(R.string.button_automation) + "\"");
            viewBinding.container.addView(createHeaderView(title));
            ViewGroup container = createGroupContainer();
            for (DeviceInfo.DeviceEndpoint endpoint : automationEndpoints){
                container.addView(createDescriptionView(endpoint.getEndpointName(), endpoint.getBeenUsedDesc()));
            }
            viewBinding.container.addView(container);
        }



    }

    /**
     * Adds the free endpoints as tappable rows, leaving out any whose deviceType is
     * "DeviceSetting".
     */
    private void addFuncSection(List<DeviceInfo.DeviceEndpoint> funcEndpoints) {
        if (funcEndpoints.isEmpty()){
            return;
        }
        // A lone device-settings endpoint has no function button to show
        if (funcEndpoints.size() == 1 && TextUtils.equals("DeviceSetting", funcEndpoints.get(0).getDeviceType())){
            return;
        }
        viewBinding.container.addView(createHeaderView(getString(R.string.func_button_title)));
        ViewGroup funcContainer = createGroupContainer();
        for (DeviceInfo.DeviceEndpoint endpoint : funcEndpoints){
            // DeviceSetting endpoints are skipped in every case, not only when they are alone.
            if (TextUtils.equals("DeviceSetting", endpoint.getDeviceType())){
                continue;
            }
            funcContainer.addView(createEndpointView(endpoint));
        }
        viewBinding.container.addView(funcContainer);
    }

    /**
     * Returns a full-width vertical group with rounded corners and 16dp side margins, which holds
     * one section's rows.
     */
    @NonNull
    private ViewGroup createGroupContainer() {
        RoundLinearLayout container = new RoundLinearLayout(requireContext());
        container.setRadius(4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dp2px(requireContext(), 16f);
        params.rightMargin = DensityUtils.dp2px(requireContext(), 16f);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_252C33_50));
        return container;
    }
}
