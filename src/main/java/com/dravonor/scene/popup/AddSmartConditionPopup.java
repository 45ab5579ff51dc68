/*
 * Bottom sheet for picking a trigger: a timing trigger or a device status trigger, with the
 * one-click row hidden. Each choice dismisses the sheet and navigates using the shared arguments
 * bundle; the device path first writes the trigger role into it. setHasTimingType must be called
 * before the sheet is created, because onCreate reads the flag once to choose between a normal
 * timing row and a dimmed one that only shows a toast. addInnerContent sizes the content to the
 * screen width less 8dp per side.
 */
package com.dravonor.scene.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.util.NavigationUtils;
import com.dravonor.common.util.ToastUtils;
import com.dravonor.scene.R;
import com.dravonor.scene.enums.Tca;

/**
 * 添加智能模型条件
 */
@SuppressLint("ViewConstructor")
public class AddSmartConditionPopup extends BottomPopupView {

    private final NavController navController;
    /**
     * Stored as given and written to by the device path, so the caller's bundle object gains the
     * "tca" key.
     */
    private final Bundle arguments;
    /**
     * False by default, which leaves the timing row selectable.
     */
    private boolean hasTimingType;

    public AddSmartConditionPopup(@NonNull Context context, NavController navController, Bundle arguments) {
        super(context);
        this.navController = navController;
        this.arguments = arguments;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate() {
        super.onCreate();

        TextView titleView = findViewById(R.id.title);
        titleView.setText(R.string.add_condition);

        findViewById(R.id.oneClickContainer).setVisibility(View.GONE);

        View timeContainer = findViewById(R.id.timeContainer);
        timeContainer.setVisibility(View.VISIBLE);
        //判断一下 如果已经有timing类型了 就不可再添加了
        if (hasTimingType) {
            // The dimmed row stays clickable so the tap can show why timing cannot be added again.
            timeContainer.setAlpha(0.5f);
            timeContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View view) {
                    dismiss();
                    ToastUtils.showToast(R.string.cannot_set_at_the_same_time);
                }
            });
        } else {
            timeContainer.setAlpha(1f);
            timeContainer.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View view) {
                    dismiss();
                    navController.navigate(R.id.timinghomefrag, arguments,NavigationUtils.buildSlideNavOptions());
                }
            });
        }

        View deviceStatusContainer = findViewById(R.id.deviceStatusContainer);
        deviceStatusContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                dismiss();
                // The role goes into the same bundle before it is handed to the device
                // destination.
                arguments.putString("tca", Tca.trigger.name());
                navController.navigate(R.id.devicefragment, arguments,NavigationUtils.buildSlideNavOptions());
            }
        });
    }

    @Override
    protected void addInnerContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //动态设置弹窗宽度
        View contentView = inflater.inflate(getImplLayoutId(), bottomPopupContainer, false);
        // This cast works because inflating against bottomPopupContainer with attach false gives
        // the view its container's LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int horizontalPadding = DensityUtils.dp2px(getContext(), 8);
        // E.g. if 8dp is 24px on a 1080px-wide screen, the content is 1080 - 48 = 1032px wide.
        params.width = getResources().getDisplayMetrics().widthPixels - horizontalPadding * 2;
        contentView.setLayoutParams(params);
        bottomPopupContainer.addView(contentView);
        // The same padding, negated, becomes the popup's vertical offset.
        popupInfo.offsetY = -horizontalPadding;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_smart_model_view;
    }

    /**
     * onCreate is the only reader of this flag, so setting it after the sheet is built does not
     * change the timing row.
     */
    public void setHasTimingType(boolean hasTimingType) {
        this.hasTimingType = hasTimingType;
    }

}
