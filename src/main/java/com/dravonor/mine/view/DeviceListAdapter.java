/*
 * Adapter for the device rows nested inside one house row of FragNoDisturbingEquipment. Each bind
 * decides a device's check from the owner fragment's checkedHouses and checkedDevices maps, writes
 * that decision back into checkedDevices, and loads the device's nickname and icon. It then
 * attaches a DeviceItemClickListener, which toggles the device and reports the house's state
 * through selectionListener.
 */
package com.dravonor.mine.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.normebex.baselib.adapter.BasicAdapter;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.common.bean.share.House;
import com.dravonor.mine.R;
import com.dravonor.mine.databinding.MessageDeviceListItemBinding;

import java.util.List;

class DeviceListAdapter extends BasicAdapter<DeviceBean, MessageDeviceListItemBinding> {
    /**
     * Raw list that DeviceItemClickListener passes to containsAll to decide whether the house is
     * fully selected; the fragment passes the same list that is shown as the rows.
     */
    final List allDevices;
    final House house;
    final FragNoDisturbingEquipment.SelectionListener selectionListener;
    final FragNoDisturbingEquipment owner;

    DeviceListAdapter(FragNoDisturbingEquipment owner, List<DeviceBean> deviceBeans, House house, FragNoDisturbingEquipment.SelectionListener selectionListener, List allDevices) {
        super(deviceBeans);
        this.owner = owner;
        this.house = house;
        this.selectionListener = selectionListener;
        this.allDevices = allDevices;
    }

    @Override
    protected MessageDeviceListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return MessageDeviceListItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindData(DeviceBean data, ViewHolder<MessageDeviceListItemBinding> holder) {
        // A device is shown as checked when its house is checked or when the device itself was
        // individually checked.
        boolean isChecked = Boolean.TRUE.equals(owner.checkedHouses.get(house))
                || Boolean.TRUE.equals(owner.checkedDevices.get(data));
        holder.binding.img.setImageResource(isChecked ? com.dravonor.mine.R.drawable.ic_check : com.dravonor.mine.R.drawable.ic_uncheck);
        // Writing the shown state back keeps the map equal to what is drawn. For example, with the
        // house checked, all its devices are put as true even if never tapped, so popBack returns
        // them. With neither the house nor the device checked, the device is removed.
        if (isChecked) {
            owner.checkedDevices.put(data, true);
        } else {
            owner.checkedDevices.remove(data);
        }
        holder.binding.title.setText(data.getNickname());
        Glide.with(owner
                        .requireContext())
                .load(data.getDeviceIcon())
                .placeholder(R.drawable.load_img_placeholder)
                .into(holder.binding.deviceIcon);

        // 设置点击事件
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this, data, holder));
    }

}
