/*
 * Bottom sheet for picking a task, reusing the condition sheet's layout with new labels and icons:
 * operate a device, delay, choose an existing scene, or send a notification. Each choice dismisses
 * the sheet, passes its index and the shared arguments bundle to the optional SelectionListener,
 * then navigates with that bundle. Only the device choice writes the action role under "tca". When
 * the detail being edited is a scene, the notification row is dimmed and its click handler
 * replaced so it only shows a toast and closes.
 */
package com.dravonor.scene.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.enums.DetailType;
import com.dravonor.scene.enums.Tca;
import com.dravonor.scene.util.SceneDisplayData;

/**
 * 添加智能模型动作
 */
@SuppressLint("ViewConstructor")
public class AddSmartTaskPopup extends BottomPopupView {
    private final NavController navController;
    private final Bundle arguments;
    /**
     * Optional; every click checks for null, so the sheet works without a listener.
     */
    private SelectionListener listener;

    public AddSmartTaskPopup(@NonNull Context context, NavController navController, Bundle arguments) {
        super(context);
        this.navController = navController;
        this.arguments = arguments;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView titleView = findViewById(R.id.title);
        titleView.setText(R.string.add_task);

        // Rows are repurposed: the one-click row becomes device operation, the time row becomes
        // existing scene choice, and the device status row becomes notification.
        TextView oneClickName = findViewById(R.id.oneClick_name);
        oneClickName.setText(R.string.operating_equipment);

        TextView timeName = findViewById(R.id.time_name);
        timeName.setText(R.string.choose_existing_scene);
        TextView timeDesc = findViewById(R.id.time_desc);
        timeDesc.setText("例如：开启已创建的自动化");

        TextView deviceStatusName = findViewById(R.id.deviceStatusName);
        deviceStatusName.setText(R.string.send_notification_reminder);
        TextView deviceStatusDesc = findViewById(R.id.deviceStatusDesc);
        deviceStatusDesc.setText("例如：发送智能执行成功");

        TextView timeDelayName = findViewById(R.id.timeDelayName);
        timeDelayName.setText(R.string.delay_execute);

        View timeDelayContainer = findViewById(R.id.timeDelayContainer);
        // Only this sheet makes the delay row visible; the condition sheet never touches it.
        timeDelayContainer.setVisibility(View.VISIBLE);
        timeDelayContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                dismiss();
                if (listener != null) {
                    // Indexes reported are 0 delay, 1 device operation, 2 existing scene, 3
                    // notification.
                    listener.onSelected(0,arguments);
                }
                // The listener runs first and gets the same bundle, so anything it adds reaches
                // the destination.
                navController.navigate(R.id.delayexecutefrag, arguments,NavigationUtils.buildSlideNavOptions());
            }
        });

        View deviceStatusContainer = findViewById(R.id.deviceStatusContainer);

        View oneClickContainer = findViewById(R.id.oneClickContainer);
        oneClickContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSelected(1,arguments);
                }
                // Written after the listener runs, so this overwrites any "tca" value the listener
                // set.
                arguments.putString("tca", Tca.action.name());
                navController.navigate(R.id.devicefragment, arguments,NavigationUtils.buildSlideNavOptions());
            }
        });

        View timeContainer = findViewById(R.id.timeContainer);
        timeContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSelected(2,arguments);
                }
                navController.navigate(R.id.executablescenefrag, arguments, NavigationUtils.buildSlideNavOptions());
            }
        });

        //发送通知
        deviceStatusContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSelected(3,arguments);
                }
                navController.navigate(R.id.sendnotificationtaskfrag, arguments, NavigationUtils.buildSlideNavOptions());
            }
        });

        //一键执行的场景不支持发送通知
        SceneDisplayData sceneData = arguments.getParcelable("SceneDisplayData");
        // A parcelled SceneDisplayData takes precedence over the "DetailType" string; if both are
        // absent detailType is null, the check below fails, and notification stays enabled.
        String detailType = sceneData != null ? sceneData.getType() : arguments.getString("DetailType");
        if (TextUtils.equals(detailType, DetailType.scene.name())) {
            deviceStatusContainer.setAlpha(0.5f);
            // Replacing the handler set above means index 3 is never reported for scenes and no
            // navigation happens.
            deviceStatusContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View view) {
                    Toast.makeText(getContext(), R.string.not_support_send_notification, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            });
        }

        ImageView oneClick_icon = findViewById(R.id.oneClick_icon);
        // Icons are reset here because add_smart_model_view is also the condition sheet's layout.
        oneClick_icon.setImageResource(R.drawable.ic_scene_dialog_copy);

        ImageView timeDelayIcon = findViewById(R.id.timeDelayIcon);
        timeDelayIcon.setImageResource(R.drawable.ic_scene_dialog_pause);

        ImageView time_icon = findViewById(R.id.time_icon);
        time_icon.setImageResource(R.drawable.ic_scene_dialog_logo);

        ImageView deviceStatusIcon = findViewById(R.id.deviceStatusIcon);
        deviceStatusIcon.setImageResource(R.drawable.ic_scene_task_notification);

    }

    @Override
    protected void addInnerContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //动态设置弹窗宽度
        View contentView = inflater.inflate(getImplLayoutId(), bottomPopupContainer, false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int horizontalPadding = DensityUtils.dp2px(getContext(), 8);
        // Content width is screen width minus twice the 8dp padding, e.g. 1080 - 2 × 24 = 1032px
        // where 8dp is 24px.
        params.width = getResources().getDisplayMetrics().widthPixels - horizontalPadding * 2;
        contentView.setLayoutParams(params);
        bottomPopupContainer.addView(contentView);
        // The negated padding is also used as the popup's vertical offset.
        popupInfo.offsetY = -horizontalPadding;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_smart_model_view;
    }
    /**
     * Clicks read the field when they fire, so the listener can be set or replaced at any time
     * before a tap.
     */
    public void setSelectedListener(SelectionListener l) {
        listener = l;
    }
    /**
     * Receives the chosen row index and the bundle the destination will also receive.
     */
    public interface SelectionListener {
        void onSelected(int position, Bundle arguments);
    }
}
