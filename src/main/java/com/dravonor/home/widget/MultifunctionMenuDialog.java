/*
 * Attached popup menu with two entries, one for scanning and one for adding a device. The popup is
 * inflated from getImplLayoutId, and each entry gets its click handler in onCreate. A click first
 * dismisses the popup, then runs the matching listener with the tapped view.
 */
package com.dravonor.home.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.dravonor.home.R;
import com.dravonor.home.databinding.DialogMultifunctionMenuBinding;

/**
 * Add menu of the home title bar: "scan" and "add device"; each entry closes the menu, then runs its listener.
 */
public class MultifunctionMenuDialog extends AttachPopupView {

    /**
     * Read when an entry is tapped, not when the popup is created, so a listener can be set or
     * replaced at any time; null means the tap only closes the menu.
     */
    private View.OnClickListener scanDeviceListener;
    private View.OnClickListener addDeviceListener;

    public MultifunctionMenuDialog(@NonNull Context context) {
        super(context);
    }

    public void setScanDeviceListener(View.OnClickListener listener) {
        this.scanDeviceListener = listener;
    }

    public void setAddDeviceListener(View.OnClickListener listener) {
        this.addDeviceListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_multifunction_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view inflated from getImplLayoutId, so the layout must contain both
        // container ids.
        DialogMultifunctionMenuBinding binding = DialogMultifunctionMenuBinding.bind(getPopupImplView());
        // dismissWith runs the action once dismissal completes, so the listener runs after the
        // menu has closed.
        binding.scanDeviceContainer.setOnClickListener(v -> dismissWith(() -> {
            if (scanDeviceListener != null) scanDeviceListener.onClick(v);
        }));
        binding.addDeviceContainer.setOnClickListener(v -> dismissWith(() -> {
            if (addDeviceListener != null) addDeviceListener.onClick(v);
        }));
    }
}
