/*
 * Popup menu attached to an anchor view, with two entries: add device and scan device. Each entry
 * calls its optional listener and then dismisses the popup.
 */
package com.dravonor.scene.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.dravonor.scene.R;

public class SceneSettingMenuDialog extends AttachPopupView {

    private OnClickListener addDeviceListener;
    private OnClickListener scanDeviceListener;

    public SceneSettingMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each menu entry forwards the click, then closes the popup
        findViewById(R.id.add_device_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addDeviceListener != null) {
                    addDeviceListener.onClick(view);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        findViewById(R.id.scan_device_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scanDeviceListener != null) {
                    scanDeviceListener.onClick(view);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_scene_setting_menu;
    }

    /**
     * The listener is read at click time, so it can be set before or after the popup is shown.
     */
    public void setAddDeviceListener(OnClickListener addDeviceListener) {
        this.addDeviceListener = addDeviceListener;
    }

    public void setScanDeviceListener(OnClickListener scanDeviceListener) {
        this.scanDeviceListener = scanDeviceListener;
    }
}
