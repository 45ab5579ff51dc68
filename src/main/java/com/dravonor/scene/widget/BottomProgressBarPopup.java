/*
 * A bottom popup for picking a whole number between a minimum and a maximum, using a SeekBar and
 * plus and minus buttons. The bar works in offsets: its maximum is the span of the range and its
 * progress is the value minus the minimum. The change listener turns progress back into
 * currentValue and into the label text with the unit. Cancel and save both dismiss before calling
 * their listener, which can read the chosen number through getCurrentValue.
 */
package com.dravonor.scene.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.normebex.baselib.ThrottledClickListener;
import com.normebex.baselib.util.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.dravonor.scene.R;

@SuppressLint("ViewConstructor")
public class BottomProgressBarPopup extends BottomPopupView {

    private SeekBar seekBar;
    private TextView valueText;
    private int minValue, maxValue;
    /**
     * This is the value shown in the label, kept in step with the bar by its change listener.
     */
    private int currentValue;
    /**
     * Together with stepCount, this sets how far each plus or minus press moves the bar; see
     * getStepValue.
     */
    private int totalRange;
    private int stepCount;
    //单位
    private String unit;
    private View.OnClickListener cancelCallback;
    private View.OnClickListener confirmCallback;
    private String title;

    protected BottomProgressBarPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.title);
        View reduce = findViewById(R.id.reduce);
        View increase = findViewById(R.id.increase);

        // 2.实例化控件
        valueText = findViewById(R.id.currentValue);
        seekBar = findViewById(R.id.loadProgress);

        titleTv.setText(title);

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseValue();
            }
        });
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseValue();
            }
        });

        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onClick(v);

                }
            }
        });

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.button_save);
        tvConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
                if (confirmCallback != null) {
                    confirmCallback.onClick(v);
                }
            }
        });

        setupSeekBar();

    }

    private void increaseValue() {
        int progress = seekBar.getProgress();
        progress = progress + getStepValue();
        // SeekBar clamps progress to the range from 0 to its maximum, so a press past either end
        // leaves the value at that end.
        seekBar.setProgress(progress);
    }

    private void decreaseValue() {
        int progress = seekBar.getProgress();
        progress = progress - getStepValue();
        seekBar.setProgress(progress);
    }

    private int getStepValue() {
        // Integer division, for example 100 / 3 = 33. A zero stepCount steps by one unit.
        if (stepCount == 0) {
            return 1;
        }
        return totalRange / stepCount;
    }

    private void setupSeekBar() {
        // Math.abs keeps the bar's maximum non-negative even if the bounds are given in reverse
        // order.
        int range = Math.abs(maxValue - minValue);
        seekBar.setMax(range);

        int progress = currentValue - minValue;
        // A currentValue below minValue starts the bar at 0, while the label still shows the
        // unclamped currentValue until the progress changes.
        progress = Math.max(0, progress);
        // The label is set by hand because the listener is attached only after this first
        // setProgress. For example, min 16, max 30 and current 20 give a bar maximum of 14, a
        // progress of 4 and a label of 20 followed by the unit.
        String displayValue = currentValue + unit;
        valueText.setText(displayValue);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 更新value显示
                currentValue = progress + minValue;
                String displayValue = currentValue + unit;
                valueText.setText(displayValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public String getCurrentValue() {
        // Returns the last value taken from the bar, as text without the unit.
        return String.valueOf(currentValue);
    }

    @Override
    protected void addInnerContent() {
        //自定义添加布局
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
        // 自定义控制 dialog 的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int horizontal = DensityUtils.dp2px(getContext(), 8);
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - horizontal * 2;
        view.setLayoutParams(layoutParams);

        bottomPopupContainer.addView(view);
        // The same margin used for the width, negated, becomes the popup's vertical offset.
        popupInfo.offsetY = -horizontal;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_progress_popup;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelCallback = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmCallback = listener;
    }

}
