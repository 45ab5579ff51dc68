/*
 * Lets the user choose between all device types and a hand-picked set of devices grouped by house,
 * and returns the choice when the screen is left. initView reads the "message_device_type"
 * argument, sets the mode icons, attaches a house adapter over devices and asks the view model to
 * load houses. The settingItems observer then refills devices. Each house row nests a
 * DeviceListAdapter. That adapter and DeviceItemClickListener read and write the package-private
 * checkedHouses and checkedDevices maps held here. popBack publishes deviceType and the keys of
 * checkedDevices as the "device_type_selected" fragment result.
 */
package com.dravonor.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normebex.baselib.adapter.BasicAdapter;
import com.normebex.baselib.view.BaseFragment;
import com.dravonor.common.bean.response.mine.MessageDeviceType;
import com.dravonor.common.bean.response.mine.HouseDevices;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.common.livedata.ChangeObserver;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.FragNoDisturbingEquipmentBinding;
import com.dravonor.mine.databinding.HouseDeviceListBinding;
import com.dravonor.mine.vm.MessageSettingVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragNoDisturbingEquipment extends BaseFragment<MessageSettingVM, FragNoDisturbingEquipmentBinding> {

    /**
     * Starts as ALL but is overwritten in setupDeviceList from the arguments, and later by the two
     * mode rows.
     */
    private String deviceType = MessageDeviceType.ALL.getName();
    private List<HouseDevices> devices = new ArrayList<>();
    /**
     * Looked up with Boolean.TRUE.equals, so a missing key means unchecked. A house can hold false
     * after a device in it is unchecked.
     */
    Map<House, Boolean> checkedHouses = new HashMap<>();
    /**
     * Only true is ever put here and unchecking removes the key, so the key set is exactly the set
     * of checked devices that popBack sends.
     */
    Map<DeviceBean, Boolean> checkedDevices = new HashMap<>();

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupDeviceList();
        setupListeners();
    }

    /**
     * 配置设备列表
     */
    private void setupDeviceList() {
        // requireArguments throws when no arguments were given. A missing key yields null, and
        // null falls to the else branch because ALL's name never equals null.
        deviceType = requireArguments().getString("message_device_type");

        if (MessageDeviceType.ALL.getName().equals(deviceType)) {
            viewBinding.allTypeIcon.setVisibility(View.VISIBLE);
            viewBinding.someTypeIcon.setVisibility(View.INVISIBLE);
            viewBinding.listContainer.setVisibility(View.GONE);
        } else {
            viewBinding.allTypeIcon.setVisibility(View.INVISIBLE);
            viewBinding.someTypeIcon.setVisibility(View.VISIBLE);
            viewBinding.listContainer.setVisibility(View.VISIBLE);
            // Resets the scroll offset so the list starts at the top when it is shown.
            viewBinding.listContainer.scrollTo(0, 0);
        }

        viewBinding.roomList.setLayoutManager(new LinearLayoutManager(requireContext()));
        BasicAdapter adapter = createHouseListAdapter();
        viewBinding.roomList.setAdapter(adapter);
        // Called after the adapter is attached; the houses arrive through the settingItems
        // observer set up in setupListeners.
        viewModel.loadSettingItems();
    }

    /**
     * 绑定设备适配器
     */
    private void bindHouseDevices(HouseDevices data, RecyclerView recyclerView, SelectionListener selectionListener) {
        List<DeviceBean> deviceBeans = data.getDeviceBeans();
        House house = data.getHouse();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The same device list is passed twice: once as the rows to show and once as allDevices
        // for the containsAll check in DeviceItemClickListener.
        recyclerView.setAdapter(new DeviceListAdapter(FragNoDisturbingEquipment.this, deviceBeans, house, selectionListener, deviceBeans));
    }

    /**
     * 设置监听
     */
    private void setupListeners() {

        // 监听设备类型选择变化
        viewBinding.allTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode only changes the icons and hides the list; the map selections are
                // kept and still returned by popBack.
                deviceType = MessageDeviceType.ALL.getName();
                viewBinding.allTypeIcon.setVisibility(View.VISIBLE);
                viewBinding.someTypeIcon.setVisibility(View.INVISIBLE);
                viewBinding.listContainer.setVisibility(View.GONE);
            }
        });

        viewBinding.someTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceType = MessageDeviceType.N_ALL.getName();
                viewBinding.allTypeIcon.setVisibility(View.INVISIBLE);
                viewBinding.someTypeIcon.setVisibility(View.VISIBLE);
                viewBinding.listContainer.setVisibility(View.VISIBLE);
            }
        });

        // 监听设备列表数据变化
        viewModel.settingItems.observe(this, new ChangeObserver<List<HouseDevices>>() {
            @Override
            public void onSuccess(List<HouseDevices> houseDevices) {
                // A null list is ignored, keeping the current rows. Otherwise the list the adapter
                // was built with is refilled in place.
                if (houseDevices != null) {
                    devices.clear();
                    devices.addAll(houseDevices);
                    // The adapter is never null here, because initView runs setupDeviceList before
                    // setupListeners.
                    viewBinding.roomList.getAdapter().notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 创建一个适配器
     */
    @NonNull
    private BasicAdapter createHouseListAdapter() {
        return new BasicAdapter<HouseDevices, HouseDeviceListBinding>(devices) {

            @Override
            protected void bindData(HouseDevices data, ViewHolder<HouseDeviceListBinding> holder) {
                holder.binding.title.setText(data.getHouse().getHouseName());
                // The listener redraws this row's house icon and stores the reported state. For
                // example, checking the last unchecked device of a three-device house stores true,
                // and unchecking one afterwards stores false.
                bindHouseDevices(data, holder.binding.deviceList, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(boolean isSelected) {
                        House house = data.getHouse();
                        holder.binding.img.setImageResource(isSelected ? R.drawable.ic_check : R.drawable.ic_uncheck);
                        checkedHouses.put(house, isSelected);
                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder<HouseDeviceListBinding> holder, int position) {
                // Click listeners are attached after the base bind, so each rebind replaces them
                // with ones tied to this row's current item.
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewGroup listView = holder.binding.deviceList;
                        // Tapping the row toggles its nested device list between shown and gone.
                        listView.setVisibility(listView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                    }
                });

                // 家庭选择逻辑
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                HouseDevices item = (HouseDevices) getItems().get(adapterPosition);

                holder.binding.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        House house = item.getHouse();
                        if (Boolean.TRUE.equals(checkedHouses.get(house))) {
                            // 如果当前家庭已选中，则取消选中
                            holder.binding.img.setImageResource(R.drawable.ic_uncheck);
                            // Unchecking a house also drops every one of its devices from
                            // checkedDevices, including devices picked one by one.
                            checkedHouses.remove(house);
                            for (DeviceBean device : item.getDeviceBeans()) {
                                checkedDevices.remove(device);
                            }
                        } else {
                            // 若未选中
                            holder.binding.img.setImageResource(R.drawable.ic_check);
                            // Checking a house puts no devices directly. They are added when the
                            // rebind below runs DeviceListAdapter.bindData, which sees the house
                            // checked.
                            checkedHouses.put(house, true);
                        }
                        // Rebinding this row rebuilds its device adapter, whose bindData redraws
                        // every device's check from the house and device maps.
                        notifyItemChanged(adapterPosition, 1);
                    }
                });

            }

            @Override
            protected HouseDeviceListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return HouseDeviceListBinding.inflate(inflater, parent, false);
            }
        };
    }


    @Override
    protected void popBack() {
        super.popBack();

        // 发送选中的设备类型和设备信息
        Bundle bundle = new Bundle();
        bundle.putString("device_type_args", deviceType);
        // Only device keys are sent; house entries are not included, and devices checked through a
        // house are present because binding added them.
        bundle.putParcelableArrayList("device_data_args", new ArrayList<>(checkedDevices.keySet()));
        requireActivity().getSupportFragmentManager().setFragmentResult("device_type_selected", bundle);
    }

    /**
     * 设备选择逻辑
     */
    public interface SelectionListener {
        /**
         * Called with true only when every device of a house is in checkedDevices, and with false
         * whenever a device is unchecked.
         */
        void onSelectionChanged(boolean isSelected);
    }

}
