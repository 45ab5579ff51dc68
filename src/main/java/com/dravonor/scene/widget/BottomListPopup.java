/*
 * A bottom popup for choosing items from a PickListLayout, with cancel and save buttons. Cancel
 * dismisses first and then runs the optional click callback. Save hands the layout's selected
 * items and their positions to the ConfirmCallback, and it closes only if that callback returns
 * true or no callback is set. The content is inflated by hand so its width can be the screen width
 * less a margin on each side. Below Android P, key events are routed to the popup's own key
 * handling.
 */
package com.dravonor.scene.widget;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.common.widget.picklist.PickListLayout;
import com.dravonor.scene.R;

import java.util.List;

public class BottomListPopup<T> extends BottomPopupView {

    private View.OnClickListener cancelCallback;

    private ConfirmCallback<T> confirmCallback;

    private PickItemHolder<T> viewHolder;


    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        return processKeyEvent(keyCode, event);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView title = findViewById(R.id.title);
        PickListLayout container = findViewById(R.id.container);
        if (viewHolder != null) {
            throw new NullPointerException();
        }

        findViewById(R.id.tv_cancel).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onClick(v);
                }

            }
        });

        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setText(R.string.button_save);
        confirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (confirmCallback != null) {
                    List<T> selectedData = container.getSelectedData();
                    List<Integer> positionList = container.getPositionList();
                    // Returning false leaves the popup open, so the callback can reject the
                    // selection.
                    if (!confirmCallback.confirm(selectedData, positionList)) {
                        return;
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    protected void addInnerContent() {
        //自定义添加布局
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
        // 自定义控制 dialog 的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int horizontal = DensityUtils.dp2px(getContext(), 8);
        // For example, on a 1080px-wide screen where 8dp comes to 24px, the width is 1080 - 48 =
        // 1032px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - horizontal
                * 2;
        view.setLayoutParams(layoutParams);

        bottomPopupContainer.addView(view);
        // The same pixel margin, negated, becomes the popup's vertical offset.
        popupInfo.offsetY = -horizontal;
    }

    @Override
    public void focusAndProcessBackPress() {
        super.focusAndProcessBackPress();
        // Only before API 28 does the popup take focus and install its own key listener, so back
        // presses there go through processKeyEvent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_radio_popup;
    }

    public void setCancelCallback(View.OnClickListener callback) {
        this.cancelCallback = callback;
    }

    public void setConfirmCallback(ConfirmCallback<T> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setViewHolder(PickItemHolder<T> viewHolder) {
    }

    protected BottomListPopup(Context context) {
        super(context);
    }

    /**
     * Implemented by callers: returning true lets the popup dismiss, and returning false keeps it
     * showing.
     */
    public interface ConfirmCallback<T> {

        boolean confirm(List<T> selectedData, List<Integer> positionList);
    }

    private static class PickItemHolder<T> {
    }
}
