/*
 * Shows the devices of one room as a list for choosing a device to set up. setupList builds the
 * RecyclerView and its adapter over the devices field; observeDevices then requests the devices
 * and refreshes that same list. The order in initView matters, because the observer reaches the
 * adapter through the RecyclerView. Tapping an enabled row serializes the device to JSON and
 * navigates to the settings screen.
 */
package com.dravonor.scene.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.ItemClickListener;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.smart.DeviceInfo;
import com.dravonor.common.bean.share.Room;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.databinding.FragSmartDeviceItemBinding;
import com.dravonor.scene.databinding.FragSmartDeviceListBinding;
import com.dravonor.scene.vm.SmartDeviceVM;

import java.util.ArrayList;
import java.util.List;

public class MultiControllerFrag extends BaseFragment<SmartDeviceVM, FragSmartDeviceListBinding> {

    /**
     * This is the backing list handed to the adapter. It is cleared and refilled on each result,
     * and the click handler reads it by position.
     */
    private final List<DeviceInfo> devices = new ArrayList<>();

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        setupList();
        observeDevices();
    }

    private void observeDevices() {
        // newInstance stores houseId as a string, so it is parsed back here.
        int houseId = Integer.parseInt(requireArguments().getString("houseId"));
        int roomId = requireArguments().getInt("roomId");
        // virtualId comes from the parent fragment's arguments, not from this page's. With
        // FragmentStateAdapter, the parent is the fragment that hosts the pager.
        String virtualId = requireParentFragment().requireArguments().getString("virtualId");
        viewModel.loadMultiControlDevices(houseId, roomId, virtualId, null, requireArguments().getString("endpointKey"));
        viewModel.multiControlDevices.observe(this, new ChangeObserver<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> data) {
                devices.clear();
                devices.addAll(data);
                // An empty result hides the list and shows the no-data view in its place.
                viewBinding.deviceListContainer.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
                viewBinding.noData.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
                RecyclerView.Adapter<?> adapter = viewBinding.deviceListContainer.getAdapter();
                // When the result is empty, the hidden list is not refreshed.
                if (adapter != null && !devices.isEmpty()){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setupList() {
        viewBinding.deviceListContainer.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.deviceListContainer.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        float density = getResources().getDisplayMetrics().density;
        BasicAdapter<DeviceInfo, FragSmartDeviceItemBinding> adapter = new BasicAdapter<DeviceInfo, FragSmartDeviceItemBinding>(devices) {
            @Override
            protected void bindData(DeviceInfo item, ViewHolder<FragSmartDeviceItemBinding> viewHolder) {
                // Devices already used in a multi-control group are shown dimmed and cannot be
                // tapped. Both branches set alpha, clickable and enabled, because a recycled row
                // would otherwise keep the state of the device it last showed.
                if ("multiControl".equals(item.getBeenUsedType())){
                    SpannableStringBuilder spanString = new SpannableStringBuilder();
                    spanString.append(item.getNickname() + "\n" + getString(R.string.already_in_long_short_group));
                    // The span starts at the nickname's length, so it covers the newline and the
                    // note but not the name; for the nickname "Lamp" it runs from index 4 to the
                    // end. 12 * density converts 12dp to pixels, giving 24px at density 2.0.
                    spanString.setSpan(new AbsoluteSizeSpan((int)(12 * density)), item.getNickname().length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    viewHolder.binding.deviceName.setText(spanString);
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.setClickable(false);
                    viewHolder.itemView.setEnabled(false);
                }else {
                    viewHolder.binding.deviceName.setText(item.getNickname());
                    viewHolder.itemView.setAlpha(1f);
                    viewHolder.itemView.setClickable(true);
                    viewHolder.itemView.setEnabled(true);
                }

                Glide.with(requireContext()).load(item.getDeviceIcon()).into(viewHolder.binding.deviceIcon);
            }

            @Override
            protected FragSmartDeviceItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FragSmartDeviceItemBinding.inflate(inflater, parent, false);
            }
        };
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                DeviceInfo deviceInfo = devices.get(position);
                // The whole DeviceInfo travels as a JSON string under "deviceData", which
                // MultiControllerSettingFrag parses back with Gson.
                String deviceStr = new Gson().toJson(deviceInfo);
                Bundle bundle = new Bundle();
                bundle.putString("deviceData", deviceStr);
                navigateWithOptions(R.id.multicontrollersettingfrag, bundle, NavigationUtils.buildSlideNavOptions());
            }
        });
        viewBinding.deviceListContainer.setAdapter(adapter);
    }

    /**
     * Builds a page for one room. houseId is stored as a string and roomId as an int, matching how
     * observeDevices reads them back.
     */
    public static Fragment newInstance(int houseId, String endpointKey, Room room) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId + "");
        args.putInt("roomId", room.getRoomId());
        args.putString("endpointKey", endpointKey);
        MultiControllerFrag frag = new MultiControllerFrag();
        frag.setArguments(args);
        return frag;
    }
}
