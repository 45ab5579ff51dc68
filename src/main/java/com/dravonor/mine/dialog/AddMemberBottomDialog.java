/*
 * Bottom popup offering ways to add a member: on creation it repaints its content with a dark,
 * rounded background and wires its rows. The cancel row closes it, and the SMS row closes it and
 * then hands off to the shared SMS helper.
 */
package com.dravonor.mine.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.ViewBackgroundUtils;
import com.dravonor.mine.R;

public class AddMemberBottomDialog extends BottomPopupView {

    public AddMemberBottomDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_add_member_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float defaultRadius = DensityUtils.dp2px(getContext(), 8f);
        // The popup's first child gets the dark fill, with the 8 dp radius in the first four
        // radius entries and zeros in the last four. The second array of eight zeros is passed as
        // the helper's other float argument.
        ViewBackgroundUtils.setBackgroundRoundRect(bottomPopupContainer.getChildAt(0),
                ContextCompat.getColor(getContext(), R.color.color_292B2D),
                new float[] {defaultRadius, defaultRadius, defaultRadius, defaultRadius,
                        0, 0, 0, 0},
                new float[]{0, 0, 0, 0, 0, 0, 0, 0}, null);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        findViewById(R.id.app_account).setOnClickListener(new ThrottledClickListener(500) {
            @Override
            protected void onThrottledClick(View view) {

            }
        });

        findViewById(R.id.sms).setOnClickListener(new ThrottledClickListener(500) {
            @Override
            protected void onThrottledClick(View view) {
                // Dismissed before the SMS is started, so the popup is already closing when the
                // helper opens its screen.
                dismiss();
                CommonUtils.sendSms(getContext(), "", "");
            }
        });
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
