/*
 * Confirm action of the delete dialog: it records which row is going away, then asks AutomationVM
 * to delete that item's automation.
 */
package com.dravonor.scene.view;

import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.normebex.baselib.InstanceFactory;
import com.dravonor.scene.vm.AutomationVM;

class DeleteConfirmCallback implements OnConfirmListener {
    final ItemDeleteClickListener listener;
    final int houseId;

    DeleteConfirmCallback(ItemDeleteClickListener listener, int houseId) {
        this.listener = listener;
        this.houseId = houseId;
    }

    @Override
    public void onConfirm() {
        // This is recorded before the request so the fragment's delete observer knows which row to
        // drop. A NO_POSITION of -1 makes that observer remove nothing.
        listener.adapter.fragment.pendingRemovePosition = listener.holder.getBindingAdapterPosition();
        new ViewModelProvider(listener.adapter.fragment, new InstanceFactory()).get(AutomationVM.class).deleteAutomation(houseId, listener.adapter.fragment.type,
                listener.item.getId());
    }
}
