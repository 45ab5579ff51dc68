/*
 * Bottom popup that lets the caller choose between an administrator and an ordinary member. It can
 * optionally hide the administrator row. The two check icons are looked up when the inner content
 * is added and are then kept in step with `selectedType`. Tapping a row updates the icons, calls
 * that row's listener, and dismisses the popup.
 */
package com.dravonor.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.mine.R;

@SuppressLint("ViewConstructor")
public class ChooseMemberPopup extends BottomPopupView {

    /**
     * Current choice: 1 is administrator and any other value is ordinary member. Rows set it to 1
     * or 2.
     */
    private int selectedType;
    private final View.OnClickListener ordinaryClickListener;
    private final View.OnClickListener administratorClickListener;
    private AppCompatImageView administratorIcon;
    private AppCompatImageView ordinaryMemberIcon;
    /**
     * -1 leaves the administrator row as the layout defines it, 0 shows it, and any other
     * non-negative value hides it.
     */
    private int adminVisibility = -1;

    public ChooseMemberPopup(@NonNull Context context, int selectedType, int visibility, View.OnClickListener ordinaryClickListener, View.OnClickListener administratorClickListener) {
        super(context);
        this.ordinaryClickListener = ordinaryClickListener;
        this.administratorClickListener = administratorClickListener;
        this.selectedType = selectedType;
        this.adminVisibility = visibility;
    }

    /**
     * Leaves `adminVisibility` at -1, so the administrator row keeps its layout visibility.
     */
    public ChooseMemberPopup(@NonNull Context context, int selectedType, View.OnClickListener ordinaryClickListener, View.OnClickListener administratorClickListener) {
        super(context);
        this.ordinaryClickListener = ordinaryClickListener;
        this.administratorClickListener = administratorClickListener;
        this.selectedType = selectedType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_member;
    }

    // 1 = administrator, anything else = ordinary member
    private void updateCheckState(int selectedType) {
        this.selectedType = selectedType;
        if (selectedType == 1) {
            administratorIcon.setImageResource(R.drawable.ic_check);
            ordinaryMemberIcon.setImageResource(R.drawable.ic_uncheck);
        } else {
            administratorIcon.setImageResource(R.drawable.ic_uncheck);
            ordinaryMemberIcon.setImageResource(R.drawable.ic_check);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        updateCheckState(selectedType);
        findViewById(R.id.ordinary_member_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ordinary row always records 2, not whatever non-1 value the popup was opened
                // with.
                updateCheckState(2);
                ordinaryClickListener.onClick(view);
                dismiss();
            }
        });
        View administratorContainer = findViewById(R.id.administrator_container);
        administratorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCheckState(1);
                administratorClickListener.onClick(view);
                dismiss();
            }
        });
        // Example: a visibility of 0 shows the row, 1 hides it with GONE, and -1 skips this block.
        if (adminVisibility > -1) {
            administratorContainer.setVisibility(adminVisibility == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void addInnerContent() {
        // Inflated against the container with attachToParent false, so it gets the container's
        // layout params. The cast below assumes those are LinearLayout params.
        View inflate = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
        int margin = DensityUtils.dp2px(getContext(), 10f);
        // Width is the screen width minus the margin on each side. For example, if `dp2px` gives
        // 30 px on a 1080 px wide screen, the content is 1020 px wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 2 * margin;
        inflate.setLayoutParams(layoutParams);
        bottomPopupContainer.addView(inflate);

        // A negative vertical offset equal to the side margin, so the same gap separates the
        // content from the bottom edge.
        popupInfo.offsetY = -margin;

        // Found here so `updateCheckState` in `onCreate` can use them.
        administratorIcon = findViewById(R.id.iv_administrator);
        ordinaryMemberIcon = findViewById(R.id.iv_ordinary_member);
    }
}
