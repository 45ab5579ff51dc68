/*
 * Shows a centered popup from the dialog_child_device_network layout with a confirm button and a
 * close button. onCreate wires both buttons with throttled listeners that dismiss the popup before
 * running their callbacks. It then paints the confirm button with a fixed color and a 25dp corner
 * radius and applies the light theme. The dark theme instead clears the popup container's
 * background and rounds the inner container with the popup's border radius.
 */
package com.dravonor.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.home.R;

@SuppressLint("ViewConstructor")
public class ChildDeviceNetWorkDialog extends CenterPopupView {

    /**
     * Final and set only in the constructor.
     */
    private final View.OnClickListener confirmListener;
    /**
     * Checked for null before use; the close button still dismisses the popup when this is unset.
     */
    private View.OnClickListener closeListener;

    /**
     * listener may be null; the confirm button then only calls dismiss().
     */
    public ChildDeviceNetWorkDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context);
        confirmListener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        View findViewById = findViewById(R.id.confirm_button);
        // Both buttons call dismiss() before their callback, and each callback is null-checked.
        findViewById.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                ChildDeviceNetWorkDialog.this.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                ChildDeviceNetWorkDialog.this.dismiss();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });

        // This runs after the listeners are set and styles the same confirm button view that
        // findViewById holds.
        ViewBackgroundUtils.setBackgroundColorCorner(findViewById, Color.parseColor("#ffffbb33"), DensityUtils.dp2px(getContext(), 25));
        // Called directly, so the light theme is applied each time the popup is created.
        applyLightTheme();
    }

    @Override
    protected void applyDarkTheme() {
        // The transparent background keeps the shape from the popup's borderRadius.
        centerPopupContainer.setBackground(com.lxj.xpopup.util.XPopupUtils.createDrawable(Color.TRANSPARENT, popupInfo.borderRadius));
        ViewBackgroundUtils.setBackgroundCorner(findViewById(R.id.container), (int) popupInfo.borderRadius);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_child_device_network;
    }
}
