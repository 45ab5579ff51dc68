/*
 * Lists the devices of one house, or of one room in it, in a two-column grid whose rows can be
 * dragged and tapped to toggle a check mark. Confirm sends the virtual ids to sortDevices in the
 * current order of the devices list. The delete button opens a confirmation dialog and then sends
 * the checked ids to deleteDevices. Both results show a success toast and return to the previous
 * screen with a flag asking it to reload. The devices list and the checkedDevices map are the
 * state shared by the adapter, the click handlers and the observers.
 */
package com.dravonor.home.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.adapter.BasicItemTouchAdapter;
import com.normebex.baselib.util.DensityUtils;
import com.normebex.baselib.view.BaseFragment;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.DialogUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.common.util.recyclerview.GridDivider;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DeviceListItemBinding;
import com.dravonor.home.databinding.FragDeviceManageBinding;
import com.dravonor.home.vm.DeviceListViewModel;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DeviceManageFrag extends BaseFragment<DeviceListViewModel,FragDeviceManageBinding> {
    /**
     * Handed to the adapter once; the list observer only clears and refills it, so the reference
     * the adapter received is never replaced.
     */
    private final List<DeviceBean> devices = new ArrayList<>();
    /**
     * Devices the user has ticked. Values are only ever true, because tapping a checked device
     * removes its key rather than storing false, so an empty map means nothing is selected.
     * Lookups rely on DeviceBean's equals and hashCode.
     */
    private final Map<DeviceBean,Boolean> checkedDevices = new HashMap<>();
    /**
     * Sends the whole list, not only the checked devices, in its current order as a JSON array of
     * virtual ids; devices with ids v1 then v2 give ["v1","v2"]. The stream branch runs only on
     * API 24 and later, where java.util.stream is available, and the loop builds the same list on
     * older systems.
     */
    private void assignDevicesToRoom() {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            list.addAll(devices.stream()
                    .map(DeviceBean::getVirtualId)
                    .collect(Collectors.toList()));
        }else {
            for (DeviceBean item: devices
                 ) {
                list.add(item.getVirtualId());
            }
        }

        // Both ids arrive as strings in the fragment arguments; a missing or non-numeric value
        // makes parseInt throw.
        int roomId = Integer.parseInt(requireArguments().getString("roomId"));
        int houseId = Integer.parseInt(requireArguments().getString("houseId"));
        viewModel.sortDevices(houseId,roomId,new Gson().toJson(list));
    }

    /**
     * Requests the devices for the room or house named in the arguments, then registers handlers;
     * the sort and delete observers both end by popping back with the reload flag.
     */
    private void initObservers() {
        // Fetch device list
        fetchDeviceList();
        viewBinding.deleteDevices.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
              // Deleting needs at least one checked device; otherwise only a hint toast appears.
              if (checkedDevices.isEmpty()){
                  Toast.makeText(requireContext(),R.string.select_device_delete,Toast.LENGTH_SHORT).show();
              }else {
                  showDeleteConfirmDialog();
              }
            }
        });
        viewModel.deviceListListener.observe(this, new ChangeObserver<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> data) {
                // Replaces the content wholesale, so after a load the grid holds exactly the
                // returned devices.
                devices.clear();
                devices.addAll(data);
                // Update UI based on device list status
                if (devices.isEmpty()) {
                    viewBinding.confirm.setVisibility(View.GONE);
                    viewBinding.emptyContainer.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.emptyContainer.setVisibility(View.GONE);
                    viewBinding.confirm.setVisibility(View.VISIBLE);
                    // Only the non-empty branch refreshes the adapter; an empty result just swaps
                    // the confirm button for the empty placeholder.
                    viewBinding.deviceContainer.getAdapter().notifyDataSetChanged();
                }
            }
        });

        // Result of the reorder request; it ends the same way as the delete result below.
        viewModel.sortResult.observe(this, new ChangeObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(requireContext(),"操作成功！",Toast.LENGTH_SHORT).show();
                popBackWithUpdate();
            }
        });

        viewModel.deleteResult.observe(this, new ChangeObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

                Toast.makeText(requireContext(),"操作成功！",Toast.LENGTH_SHORT).show();
                popBackWithUpdate();
            }
        });
    }

    private void initRecyclerView() {
        // Two columns, matching the span count given to the divider below.
        viewBinding.deviceContainer.setLayoutManager(new GridLayoutManager(requireContext(),2));

        // Gaps of 10 dp between cells, drawn transparent.
        GridDivider divider = new GridDivider(2, DensityUtils.dp2px(requireContext(),10),true).setColor(Color.TRANSPARENT);
        viewBinding.deviceContainer.addItemDecoration(divider);
        viewBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assignDevicesToRoom();
            }
        });
        viewBinding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        // Corner radius in pixels, shared by each row's background and the rounded transform on
        // its background image.
        int radius = DensityUtils.dp2px(requireContext(),8);
        BasicItemTouchAdapter<DeviceBean, DeviceListItemBinding> deviceAdapter = new BasicItemTouchAdapter<DeviceBean, DeviceListItemBinding>(devices) {
            @Override
            protected DeviceListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return DeviceListItemBinding.inflate(inflater,parent,false);
            }

            @Override
            public void onDragStarted(View itemView, int position) {
                // Slight transparency marks the row being dragged.
                itemView.setAlpha(0.85f);
            }

            @Override
            public void onBindViewHolder(@NonNull BasicAdapter.ViewHolder<DeviceListItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);

                // The device is captured at bind time. The click listener is
                // replaced on every bind, so it always matches the row's current item.
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                DeviceBean device = getItems().get(absoluteAdapterPosition);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the selection: a present key is removed and an absent one is
                        // added with true. The two lines after it then dim the confirm text colour
                        // and set the delete label to half opacity whenever nothing is checked.
                        if (checkedDevices.containsKey(device)){
                            Boolean aBoolean = checkedDevices.get(device);
                            if (aBoolean != null && aBoolean){

                            }
                            checkedDevices.remove(device);
                        }else {
                            checkedDevices.put(device,true);
                        }
                        viewBinding.confirm.setTextColor(ContextCompat.getColor(requireContext(),checkedDevices.isEmpty()?R.color.color_00D8C3_50:R.color.color_00D8C3));
                        viewBinding.tvDelete.setAlpha(checkedDevices.isEmpty() ? 0.5f : 1.0f);
                        // Rebinds this row so bindData redraws its check icon from the map.
                        notifyItemChanged(holder.getAbsoluteAdapterPosition());

                    }
                });
            }

            @Override
            protected void bindData(DeviceBean data, @NonNull BasicAdapter.ViewHolder<DeviceListItemBinding> holder) {
                holder.binding.imgCheck.setVisibility(View.VISIBLE);
                ViewBackgroundUtils.setBackgroundColorCorner(holder.itemView,0,radius);
                holder.binding.deviceName.setText(data.getNickname());
                Glide.with(requireContext()).load(data.getDeviceIcon()).into(holder.binding.deviceImg);
                // Online state picks the background image and full or half opacity for name and
                // icon; the status text is set, but its view stays hidden.
                Glide.with(requireContext()).load(data.getOnline() ? R.drawable.ic_home_device_item_online_background : R.drawable.ic_home_device_item_offline_background)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                        .into(holder.binding.ivBackground);
                holder.binding.deviceStatus.setVisibility(View.GONE);
                holder.binding.deviceStatus.setText(data.getOnline()?"在线":"离线");
                holder.binding.deviceName.setAlpha(data.getOnline() ? 1.0f : 0.5f);
                holder.binding.deviceImg.setAlpha(data.getOnline() ? 1.0f : 0.5f);
                // A device absent from the map counts as unchecked.
                Boolean aBoolean = checkedDevices.get(data);
                boolean checked = aBoolean != null && aBoolean;
                holder.binding.imgCheck.setImageResource(checked? R.drawable.ic_check : R.drawable.ic_uncheck);
                holder.binding.imgCheck.setImageTintList(ContextCompat.getColorStateList(requireContext(),checked?R.color.color_00D8C3 : R.color.color_dddddd));
            }
        };
        deviceAdapter.attachTouchHelper(viewBinding.deviceContainer);
        viewBinding.deviceContainer.setAdapter(deviceAdapter);
    }

    /**
     * Sets updateDeviceList on the entry below this one in the house service's back stack, then
     * pops this screen; with no previous entry it only pops.
     */
    private void popBackWithUpdate() {
        // Ask the previous screen to reload its device list
        NavBackStackEntry previousBackStackEntry = AppServices.getHouseService().getNavController().getPreviousBackStackEntry();
        if (previousBackStackEntry!= null){
            previousBackStackEntry.getSavedStateHandle().set("updateDeviceList", true);
        }
        getNavController().popBackStack();
    }

    /**
     * roomId 0 means the whole house, so all its devices are loaded; any other value limits the
     * list to that room, e.g. houseId 5 and roomId 3 call loadDevicesByRoom(5, 3).
     */
    private void fetchDeviceList() {
        int roomId = Integer.parseInt(requireArguments().getString("roomId"));
        int houseId = Integer.parseInt(requireArguments().getString("houseId"));
        if (roomId==0){
            viewModel.loadDevices(houseId);
        }else {
            viewModel.loadDevicesByRoom(houseId,roomId);
        }
    }

    /**
     * Confirming sends the house id and a JSON array of the checked devices' virtual ids to
     * deleteDevices; cancelling does nothing. The setter callback fills in the dialog's title and
     * body and gives the confirm label its text and grey colour.
     */
    public void showDeleteConfirmDialog(){
        OnConfirmListener confirm = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                int houseId = Integer.parseInt(requireArguments().getString("houseId"));
                Set<DeviceBean> deviceBeans = checkedDevices.keySet();
                List<String> deviceVIds = new ArrayList<>();
                // Only entries holding true are kept; since unchecking removes the key, that is
                // every key in the map.
                for (DeviceBean deviceBean:deviceBeans){
                    Boolean aBoolean = checkedDevices.get(deviceBean);
                    if (aBoolean!=null && aBoolean){
                        deviceVIds.add(deviceBean.getVirtualId());
                    }
                }
                viewModel.deleteDevices(houseId,new Gson().toJson(deviceVIds));
            }
        };
        OnCancelListener cancel = new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        };
        DialogUtils.showConfirmDialogWithSetter(requireContext(),confirm,cancel, new PopupCallback<ConfirmDialog>() {
            @Override
            public void onPopupEvent(ConfirmDialog dialog) {
                dialog.getConfirmTextView().setText(R.string.button_ok);
                dialog.getConfirmTextView().setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999));
                dialog.getTitleTextView().setText(R.string.remove_device_dialog_txt);
                dialog.getContentTextView().setText(R.string.remove_device_dialog_content);
            }
        });
    }

    /**
     * The grid and its adapter must exist before initObservers runs, because the list observer
     * calls getAdapter() on the grid.
     */
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initObservers();
    }
}
