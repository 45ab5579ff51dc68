/*
 * Fills in the delete confirm dialog once it exists. The title is a formatted string that carries
 * the item's name, and the body is a fixed message; both are resolved through the owning fragment.
 */
package com.dravonor.scene.view;

import android.widget.TextView;

import com.dravonor.scene.R;
import com.dravonor.widget.dialog.ConfirmDialog;
import com.dravonor.widget.dialog.PopupCallback;

class DeleteDialogInitializer implements PopupCallback<ConfirmDialog> {

    final ItemDeleteClickListener listener;

    DeleteDialogInitializer(ItemDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPopupEvent(ConfirmDialog popup) {
        TextView titleView = popup.getTitleTextView();
        titleView.setText(listener.adapter.fragment.getString(R.string.dialog_delete_smart_title, listener.item.getName()));
        TextView contentView = popup.getContentTextView();
        contentView.setText(listener.adapter.fragment.getString(R.string.not_execute_scene_task));
    }
}
