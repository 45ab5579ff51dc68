/*
 * Toggles one device's checked state when its row is tapped. It updates the fragment's shared
 * checkedDevices map and swaps the row's check icon, then tells the adapter's SelectionListener
 * whether the whole house now counts as selected.
 */
package com.dravonor.mine.view;

import android.view.View;

import com.normebex.baselib.adapter.BasicAdapter;
import com.dravonor.common.bean.share.DeviceBean;
import com.dravonor.mine.databinding.MessageDeviceListItemBinding;

/**
 * Holds the adapter, the device and the row holder captured when the row was bound, so a tap acts
 * on that row's binding and the owner fragment's maps.
 */
class DeviceItemClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
    final DeviceBean deviceBean;
    final BasicAdapter.ViewHolder holder;

    DeviceItemClickListener(DeviceListAdapter adapter, DeviceBean deviceBean, BasicAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.deviceBean = deviceBean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Boolean.TRUE.equals treats a missing key and a null value alike as unchecked.
        if (Boolean.TRUE.equals(this.adapter.owner.checkedDevices.get(deviceBean))) {
            // 若已选中
            ((MessageDeviceListItemBinding) holder.binding).img.setImageResource(com.dravonor.mine.R.drawable.ic_uncheck);
            this.adapter.owner.checkedDevices.remove(deviceBean);
            // Unchecking any one device always reports false, so the fragment stores false for the
            // house in checkedHouses and shows it unchecked.
            this.adapter.selectionListener.onSelectionChanged(false);
        } else {
            // 若未选中
            ((MessageDeviceListItemBinding) holder.binding).img.setImageResource(com.dravonor.mine.R.drawable.ic_check);
            this.adapter.owner.checkedDevices.put(deviceBean, true);
            // The house is reported as selected only when every device of this house is
            // present in the shared map.
            this.adapter.selectionListener.onSelectionChanged(adapter.owner.checkedDevices.keySet().containsAll(this.adapter.allDevices));
        }
    }
}
